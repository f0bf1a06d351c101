package app.core

/** Vertical gradient of the given size, colorStart at the top. */
class GradientLine(x: Float, y: Float, width: Float, height: Float, colorStart: Int, colorEnd: Int) :
    Action by GradientRect(x, y, x + width, y + height, colorStart, colorStart, colorEnd, colorEnd)
