/*
 * Lists three HUD modes, with no fields or behaviour of their own.
 */
package app.core

enum class HudMode { Plain, Highlight, EpsilonSense }
