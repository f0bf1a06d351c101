/*
 * The four corners of a rectangle, top and bottom, left and right.
 */
package app.core

enum class Corner { TopLeft, TopRight, BotLeft, BotRight }
