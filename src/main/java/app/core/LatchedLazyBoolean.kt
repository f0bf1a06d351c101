package app.core

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Boolean-specific latched lazy; once computed true, always returns true
class LatchedLazyBoolean(private val computeFunc: () -> Boolean) : ReadOnlyProperty<Any?, Boolean> {
    private var _value: Boolean = false

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        // Recomputes on every read until it returns true; false is never cached.
        if (!_value) _value = computeFunc()
        return _value
    }
}
