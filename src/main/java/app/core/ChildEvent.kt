/*
 * Base event type carrying the listener host it came from.
 */
package app.core

open class ChildEvent(open val father: ListenerHost<*>) : BaseEvent()
