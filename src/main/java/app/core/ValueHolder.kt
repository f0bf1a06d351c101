/*
 * Holds one nullable value, read through the delegate operator or getValue and replaced with
 * setValue.
 */
package app.core

import kotlin.reflect.KProperty

/**
 * 通用类型持有者
 */
class ValueHolder<T>(initialValue: T?) {

    private var value: T? = initialValue

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return value
    }

    fun getValue(): T? {
        return value
    }

    fun setValue(newValue: T?) {
        value = newValue
    }
}
