/*
 * Extension functions on ModuleOwner<T> that each build one typed setting object and hand it,
 * together with the receiver, to registerSetting, returning whatever registerSetting returns.
 * Every builder stamps the setting's owner with receiver.label, so the receiver passed in decides
 * both where the setting is registered and which label it carries. The functions come in two
 * parallel families: one takes a description, and the other passes an empty one. A caller-supplied
 * visibility lambda is forwarded untouched and defaults to one that returns true.
 */
package app.core

import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.IntRange
import kotlin.ranges.LongRange

/**
 * Forwards value, range and defaultValue to DoubleSetting exactly as given, with no reordering or
 * adjustment here. For example, value 0.5 with range 0.0..1.0 and defaultValue 0.5 reach the
 * setting as those three numbers. The owner comes from receiver.label, so the same receiver should
 * be used for registration and labelling.
 */
fun <T : SettingOwner> ModuleOwner<T>.addDoubleRangeSetting(
    receiver: T,
    name: String,
    value: Double,
    range: ClosedFloatingPointRange<Double>,
    defaultValue: Double,
    description: String,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, DoubleSetting(
        name, value, range, defaultValue, visibility, owner = receiver.label,
        description = description
    )
)

/**
 * The Float counterpart of addDoubleRangeSetting. The range must be a
 * ClosedFloatingPointRange<Float>, such as 0f..1f, so Double literals will not type-check here.
 */
fun <T : SettingOwner> ModuleOwner<T>.addFloatRangeSetting(
    receiver: T,
    name: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    defaultValue: Float,
    description: String,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, FloatSetting(
        name, value, range, defaultValue, visibility, owner = receiver.label,
        description = description
    )
)

/**
 * IntRange bounds are inclusive at both ends, so a range of 1..10 admits ten values, 1 and 10
 * included. The arguments reach IntSetting in the same order as for the floating-point variants.
 */
fun <T : SettingOwner> ModuleOwner<T>.addIntRangeSetting(
    receiver: T,
    name: String,
    value: Int,
    range: IntRange,
    defaultValue: Int,
    description: String,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, IntSetting(
        name, value, range, defaultValue, visibility, owner = receiver.label, description = description
    )
)

/**
 * Same shape as addIntRangeSetting but typed for Long, so values beyond Int's limits can be
 * carried. An example is a range of 0L..10_000_000_000L.
 */
fun <T : SettingOwner> ModuleOwner<T>.addLongRangeSetting(
    receiver: T,
    name: String,
    value: Long,
    range: LongRange,
    defaultValue: Long,
    description: String,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, LongSetting(
        name, value, range, defaultValue, visibility, owner = receiver.label, description = description
    )
)

/**
 * This registers a ColorSetting, not an IntSetting. It takes no range and no
 * defaultValue, so callers needing a bounded integer should use addIntRangeSetting.
 */
fun <T : SettingOwner> ModuleOwner<T>.addColorSetting(
    receiver: T,
    name: String,
    value: Int,
    description: String,
    visibility: () -> Boolean = { true }
) =
    registerSetting(
        receiver, ColorSetting(
            name, value, visibility,
            owner = receiver.label,
            description = description
        )
    )

/**
 * Holds no range or default; BooleanSetting receives only the initial value, the visibility
 * lambda, the owner label and the description.
 */
fun <T : SettingOwner> ModuleOwner<T>.addBooleanSetting(
    receiver: T,
    name: String,
    value: Boolean,
    description: String,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver,
    BooleanSetting(
        name, value, visibility, owner = receiver.label,
        description = description
    )
)

/**
 * The ColorData value is wrapped in a ColorArraySetting.
 */
fun <T : SettingOwner> ModuleOwner<T>.addColorArraySetting(
    receiver: T,
    name: String,
    value: ColorData,
    description: String,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, ColorArraySetting(
        name,
        value,
        visibility,
        owner = receiver.label,
        description = description
    )
)

/**
 * The type parameter E : Enum<E> ties the setting to the concrete enum class of value. EnumSetting
 * is therefore built for that one enum type rather than for Enum in general.
 */
fun <T : SettingOwner, E : Enum<E>> ModuleOwner<T>.addEnumSetting(
    receiver: T,
    name: String,
    value: E,
    description: String,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, EnumSetting(
        name, value, visibility, owner = receiver.label,
        description = description
    )
)

/**
 * Passes the string value through as-is to StringSetting alongside visibility, owner and
 * description.
 */
fun <T : SettingOwner> ModuleOwner<T>.addStringSetting(
    receiver: T,
    name: String,
    value: String,
    description: String,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, StringSetting(
        name, value, visibility,
        owner = receiver.label,
        description = description
    )
)

/**
 * The parameter named defaultValue is a () -> Unit action, not a data value. It is passed to
 * ButtonSetting in the value position, and this builder never invokes it.
 */
fun <T : SettingOwner> ModuleOwner<T>.addActionSetting(
    receiver: T,
    name: String,
    defaultValue: () -> Unit,
    description: String,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, ButtonSetting(
        name,
        defaultValue,
        visibility,
        owner = receiver.label,
        description = description
    )
)

// The variants below register the setting with an empty description.

fun <T : SettingOwner> ModuleOwner<T>.addDoubleRangeSettingUndescribed(
    receiver: T,
    name: String,
    value: Double,
    range: ClosedFloatingPointRange<Double>,
    defaultValue: Double,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, DoubleSetting(
        name, value, range, defaultValue, visibility, owner = receiver.label,
        description = ""
    )
)

/**
 * Mirrors addFloatRangeSetting exactly except for the description, so the two must change
 * together.
 */
fun <T : SettingOwner> ModuleOwner<T>.addFloatRangeSettingUndescribed(
    receiver: T,
    name: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    defaultValue: Float,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, FloatSetting(
        name, value, range, defaultValue, visibility, owner = receiver.label,
        description = ""
    )
)

/**
 * Mirrors addIntRangeSetting; the bounds of the IntRange stay inclusive, as there.
 */
fun <T : SettingOwner> ModuleOwner<T>.addIntRangeSettingUndescribed(
    receiver: T,
    name: String,
    value: Int,
    range: IntRange,
    defaultValue: Int,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, IntSetting(
        name, value, range, defaultValue, visibility, owner = receiver.label, description = ""
    )
)

/**
 * Mirrors addLongRangeSetting with the same Long-typed arguments in the same order.
 */
fun <T : SettingOwner> ModuleOwner<T>.addLongRangeSettingUndescribed(
    receiver: T,
    name: String,
    value: Long,
    range: LongRange,
    defaultValue: Long,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, LongSetting(
        name, value, range, defaultValue, visibility, owner = receiver.label, description = ""
    )
)

/**
 * Like addColorSetting, this builds a ColorSetting. Any change to the type chosen there must be
 * mirrored here to keep the two variants consistent.
 */
fun <T : SettingOwner> ModuleOwner<T>.addColorSettingUndescribed(
    receiver: T,
    name: String,
    value: Int,
    visibility: () -> Boolean = { true }
) =
    registerSetting(
        receiver, ColorSetting(
            name, value, visibility,
            owner = receiver.label,
            description = ""
        )
    )

/**
 * Mirrors addBooleanSetting; only the description argument differs.
 */
fun <T : SettingOwner> ModuleOwner<T>.addBooleanSettingUndescribed(
    receiver: T,
    name: String,
    value: Boolean,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver,
    BooleanSetting(
        name, value, visibility, owner = receiver.label,
        description = ""
    )
)

/**
 * Mirrors addColorArraySetting, wrapping the ColorData value in a ColorArraySetting in the same
 * way.
 */
fun <T : SettingOwner> ModuleOwner<T>.addColorArraySettingUndescribed(
    receiver: T,
    name: String,
    value: ColorData,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, ColorArraySetting(
        name,
        value,
        visibility,
        owner = receiver.label,
        description = ""
    )
)

/**
 * Mirrors addEnumSetting and keeps the same E : Enum<E> bound, so the enum type is still taken
 * from value.
 */
fun <T : SettingOwner, E : Enum<E>> ModuleOwner<T>.addEnumSettingUndescribed(
    receiver: T,
    name: String,
    value: E,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, EnumSetting(
        name, value, visibility, owner = receiver.label,
        description = ""
    )
)

/**
 * Mirrors addStringSetting; only the description argument differs.
 */
fun <T : SettingOwner> ModuleOwner<T>.addStringSettingUndescribed(
    receiver: T,
    name: String,
    value: String,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, StringSetting(
        name, value, visibility,
        owner = receiver.label,
        description = ""
    )
)

/**
 * Mirrors addActionSetting. The () -> Unit lambda is forwarded to ButtonSetting without being
 * called.
 */
fun <T : SettingOwner> ModuleOwner<T>.addActionSettingUndescribed(
    receiver: T,
    name: String,
    defaultValue: () -> Unit,
    visibility: () -> Boolean = { true }
) = registerSetting(
    receiver, ButtonSetting(
        name,
        defaultValue,
        visibility,
        owner = receiver.label,
        description = ""
    )
)
