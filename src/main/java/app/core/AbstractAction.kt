/*
 * Sealed base for client-side action events; the Kotlin sealed-class rules restrict which classes
 * may extend it.
 */
package app.core

sealed class AbstractAction : ClientEvent()
