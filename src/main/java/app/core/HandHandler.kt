/*
 * Marker interface with two stateless singletons, one for each hand.
 */
package app.core

interface HandHandler

object MainHandHandler : HandHandler

object OffHandHandler : HandHandler
