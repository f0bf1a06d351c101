/*
 * One info-list entry: plain text, or a label with a coloured number.
 */
package app.core

class HudLine(val text: String, val color: ArgbColor? = null, val value: Int = -1)
