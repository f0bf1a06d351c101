/*
 * Sealed, cancellable base for events that describe changes to the world.
 */
package app.core

sealed class WorldChangeEvent : CancellableEvent()
