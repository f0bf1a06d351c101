/*
 * Models a module setting as a value with a default, a visibility rule and a slider fraction.
 * AbstractSetting keeps the live value in currentValue, and reset() copies defaultValue back into
 * it. getValue lets a setting back a Kotlin delegated property, so the owner reads the live value.
 * The Double, Float, Int and Long subclasses override percent to map between a 0..1 slider
 * position and their range. The other subclasses only fix the value type, and SettingOwner and
 * ModuleOwner describe who registers settings.
 */
package app.core

import kotlin.reflect.KProperty

/** A module setting: current value, default, owner label and visibility rule. */
open class AbstractSetting<T>(
    val name: String,
    value: T,
    val owner: String,
    val description: String,
    val visibility: () -> Boolean,
    val defaultValue: T = value
) {
    /**
     * Writable from outside; value only reads it, and reset() copies defaultValue back in.
     */
    var currentValue = value
    val value get() = currentValue
    val label get() = name
    val isEnabled get() = visibility()
    /** Slider position 0..1 for number settings. */
    open var percent = 0f
    open val displayText get() = value.toString()

    fun reset() { currentValue = defaultValue }
    /**
     * Lets a setting back a delegated property, as in "val range by floatSetting(...)", so each
     * read returns the current value.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = value
}

typealias ModuleSetting<T> = AbstractSetting<T>

interface SettingOwner {
    val label: String
}

interface ModuleOwner<T : SettingOwner> {
    fun <S : AbstractSetting<*>> registerSetting(receiver: T, setting: S): S
}

class DoubleSetting(name: String, value: Double, val range: ClosedFloatingPointRange<Double>, defaultValue: Double, visibility: () -> Boolean, owner: String, description: String) :
    AbstractSetting<Double>(name, value, owner, description, visibility, defaultValue) {
    /**
     * Maps the value linearly onto 0..1 of range and back. With range 0.0..10.0, value 2.5 reads
     * as 0.25, and setting 0.5 stores 5.0. The setter does not clamp, so a p outside 0..1 lands
     * outside the range.
     */
    override var percent
        get() = ((value - range.start) / (range.endInclusive - range.start)).toFloat()
        set(p) { currentValue = range.start + (range.endInclusive - range.start) * p }
}

class FloatSetting(name: String, value: Float, val range: ClosedFloatingPointRange<Float>, defaultValue: Float, visibility: () -> Boolean, owner: String, description: String) :
    AbstractSetting<Float>(name, value, owner, description, visibility, defaultValue) {
    override var percent
        get() = (value - range.start) / (range.endInclusive - range.start)
        set(p) { currentValue = range.start + (range.endInclusive - range.start) * p }
}

class IntSetting(name: String, value: Int, val range: IntRange, defaultValue: Int, visibility: () -> Boolean, owner: String, description: String) :
    AbstractSetting<Int>(name, value, owner, description, visibility, defaultValue) {
    /**
     * The setter rounds to the nearest whole step: range 0..20 with p = 0.33 gives 20 * 0.33 =
     * 6.6, which rounds to 7.
     */
    override var percent
        get() = (value - range.first).toFloat() / (range.last - range.first)
        set(p) { currentValue = range.first + Math.round((range.last - range.first) * p) }
}

class LongSetting(name: String, value: Long, val range: LongRange, defaultValue: Long, visibility: () -> Boolean, owner: String, description: String) :
    AbstractSetting<Long>(name, value, owner, description, visibility, defaultValue) {
    /**
     * p is widened to Double so that Math.round returns a Long that can be added to range.first.
     */
    override var percent
        get() = (value - range.first).toFloat() / (range.last - range.first)
        set(p) { currentValue = range.first + Math.round((range.last - range.first) * p.toDouble()) }
}

class StringSetting(name: String, value: String, visibility: () -> Boolean, owner: String, description: String) :
    AbstractSetting<String>(name, value, owner, description, visibility)

class ColorSetting(name: String, value: Int, visibility: () -> Boolean, owner: String, description: String) :
    AbstractSetting<Int>(name, value, owner, description, visibility)

/** A list of colours. */
class ColorData(vararg val colors: Int)

class ColorArraySetting(name: String, value: ColorData, visibility: () -> Boolean, owner: String, description: String) :
    AbstractSetting<ColorData>(name, value, owner, description, visibility)

class ButtonSetting(name: String, action: () -> Unit, visibility: () -> Boolean, owner: String, description: String) :
    AbstractSetting<() -> Unit>(name, action, owner, description, visibility)
