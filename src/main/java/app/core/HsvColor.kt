package app.core

data class HsvColor(val hue: Float, val saturation: Float, val brightness: Float, val alpha: Float) {
  constructor(hue: Float, saturation: Float, brightness: Float) : this(hue, saturation, brightness, 1f)

  fun toArgb(): ArgbColor {
    // Example: hue 0.25 gives hue6 1.5, so i = 1 and fraction 0.5. A negative hue keeps its sign
    // under %, so adding 1 and taking % again wraps it into 0..1: -0.25 acts as 0.75.
    val hue6 = ((hue % 1f + 1f) % 1f) * 6f
    val i = hue6.toInt()
    val hueFraction = hue6 - i
    val p = brightness * (1f - saturation)
    val q = brightness * (1f - hueFraction * saturation)
    val t = brightness * (1f - (1f - hueFraction) * saturation)
    return when (i) {
      // Colour goes into the three high bytes and alpha into the low byte, the layout toHsv reads
      // back.
      0 -> ArgbColor.argbFloat(brightness, t, p, alpha)
      1 -> ArgbColor.argbFloat(q, brightness, p, alpha)
      2 -> ArgbColor.argbFloat(p, brightness, t, alpha)
      3 -> ArgbColor.argbFloat(p, q, brightness, alpha)
      4 -> ArgbColor.argbFloat(t, p, brightness, alpha)
      5 -> ArgbColor.argbFloat(brightness, p, q, alpha)
      else -> ArgbColor.rgb(255, 255, 255)
    }
  }

  override fun toString() = "$hue, $saturation, $brightness, $alpha"
}
