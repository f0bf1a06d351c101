/*
 * Packs four 8-bit channels into one Int and reads, replaces, blends and converts them. The value
 * class wraps the Int and forwards to companion functions on raw Ints, which Java callers can
 * reach statically. Companion names call the bytes alpha, red, green and blue from the top byte
 * down. Instance accessors follow the 0xRRGGBBAA layout instead, so red reads bits 24–31 through
 * getAlpha. Hue, saturation, brightness and lightness use only the top three bytes, and toHsv
 * carries the low byte separately as opacity.
 */
package app.core

import java.awt.Color
import net.minecraft.client.renderer.GlStateManager

@JvmInline
value class ArgbColor(val argb: Int) {
  /** Bytes are 0xRRGGBBAA. */
  constructor(r: Int, g: Int, b: Int, a: Int = 255) : this(Companion.argb(r, g, b, a))

  val red get() = Companion.getAlpha(argb)
  val green get() = Companion.getRed(argb)
  val alpha get() = Companion.getBlue(argb)
  val hue get() = Companion.getHue(argb)
  fun getBlue() = Companion.getBlue(argb)
  fun getSaturation() = Companion.getSaturation(argb)
  fun getBrightness() = Companion.getBrightness(argb)
  fun withAlpha(alpha: Int) = ArgbColor(Companion.withBlue(argb, alpha))
  fun withBlue(blue: Int) = ArgbColor(Companion.withBlue(argb, blue))
  fun toHsv() = Companion.toHsv(argb)

  override fun toString() = "${getAlpha(argb)}, ${getRed(argb)}, ${getGreen(argb)}, ${getBlue(argb)}"

  companion object {

    @JvmStatic
    fun rgb(r: Int, g: Int, b: Int) = ArgbColor(argb(r, g, b, 255))

    @JvmStatic fun box(argb: Int) = ArgbColor(argb)

    @JvmStatic fun box(color: ArgbColor) = color

    @JvmStatic fun wrap(argb: Int) = ArgbColor(argb)

    @JvmStatic
    fun argb(a: Int, r: Int, g: Int, b: Int) = (a and 0xff shl 24) or (r and 0xff shl 16) or (g and 0xff shl 8) or (b and 0xff)

    @JvmStatic
    fun rgbFloat(r: Float, g: Float, b: Float) = rgb((r * 255).toInt(), (g * 255).toInt(), (b * 255).toInt())

    @JvmStatic
    fun argbFloat(a: Float, r: Float, g: Float, b: Float) = ArgbColor.box(argb((a * 255).toInt(), (r * 255).toInt(), (g * 255).toInt(), (b * 255).toInt()))

    @JvmStatic
    fun getAlpha(argb: Int) = argb shr 24 and 0xff

    @JvmStatic
    fun getRed(argb: Int) = argb shr 16 and 0xff

    @JvmStatic
    fun getGreen(argb: Int) = argb shr 8 and 0xff

    @JvmStatic
    fun getBlue(argb: Int) = argb and 0xff

    @JvmStatic
    fun getAlphaFloat(argb: Int) = getAlpha(argb) / 255f

    @JvmStatic
    fun getRedFloat(argb: Int) = getRed(argb) / 255f

    @JvmStatic
    fun getGreenFloat(argb: Int) = getGreen(argb) / 255f

    @JvmStatic
    fun getBlueFloat(argb: Int) = getBlue(argb) / 255f

    @JvmStatic
    fun getHue(argb: Int): Float {
      val alpha = getAlpha(argb)
      val red = getRed(argb)
      val green = getGreen(argb)
      val max = maxOf(alpha, red, green)
      if (max == 0)
        return 0f
      val min = minOf(alpha, red, green)
      if (max == min) {
        return 0f
      }
      val range = (max - min) * 6f
      val hue = when {
        max == alpha -> 1f + (red - green) / range
        max == red -> 0.33333333f + (green - alpha) / range
        else -> 0.66666667f + (alpha - red) / range
      }
      // The top-byte branch adds 1 so that a negative offset stays positive, and % 1f folds 1 plus
      // a positive offset back below 1.
      return hue % 1f
    }

    @JvmStatic
    fun getSaturation(argb: Int): Float {
      val alpha = getAlpha(argb)
      val red = getRed(argb)
      val green = getGreen(argb)
      val max = maxOf(alpha, red, green)
      if (max == 0)
        return 0f
      val min = minOf(alpha, red, green)
      // A zero max returns early, because otherwise this would divide 0 by 0.
      return (max - min).toFloat() / max
    }

    @JvmStatic
    fun getBrightness(argb: Int): Float {
      val alpha = getAlpha(argb)
      val red = getRed(argb)
      val green = getGreen(argb)
      return maxOf(alpha, red, green) / 255f
    }

    @JvmStatic
    fun getLightness(argb: Int): Float {
      val alpha = getAlpha(argb)
      val red = getRed(argb)
      val green = getGreen(argb)
      val max = maxOf(alpha, red, green)
      val min = minOf(alpha, red, green)
      // 510 is 2 × 255, so this is the mean of max and min scaled to 0..1.
      return (max + min) / 510f
    }

    @JvmStatic
    fun withAlpha(argb: Int, alpha: Int) = (argb and 0x00ffffff) or (alpha shl 24)

    @JvmStatic
    fun withRed(argb: Int, red: Int) = (argb and 0xff0000.inv()) or (red shl 16)

    @JvmStatic
    fun withGreen(argb: Int, green: Int) = (argb and 0xff00.inv()) or (green shl 8)

    @JvmStatic
    fun withBlue(argb: Int, blue: Int) = (argb and 0xff.inv()) or blue

    @JvmStatic fun withBlue(color: ArgbColor, blue: Int) = color.withBlue(blue)

    @JvmStatic
    fun applyGlColor(argb: Int): Int {
      GlStateManager.color(
        getAlphaFloat(argb),
        getRedFloat(argb),
        getGreenFloat(argb),
        getBlueFloat(argb)
      )
      return argb
    }

    @JvmStatic
    fun interpolate(a: Int, b: Int, f: Float): Int {
      val if1 = 1f - f
      return argb(
        (getAlpha(a) * if1 + getAlpha(b) * f).toInt(),
        (getRed(a) * if1 + getRed(b) * f).toInt(),
        (getGreen(a) * if1 + getGreen(b) * f).toInt(),
        (getBlue(a) * if1 + getBlue(b) * f).toInt()
      )
    }

    @JvmStatic
    fun average(a: Int, b: Int) = argb(
      (getAlpha(a) + getAlpha(b)) / 2,
      (getRed(a) + getRed(b)) / 2,
      (getGreen(a) + getGreen(b)) / 2,
      (getBlue(a) + getBlue(b)) / 2
    )

    @JvmStatic fun fromAwtColor(value: Int, color: Color) = color.rgb

    /**
     * Rotates right by one byte, so 0x11223344 becomes 0x44112233.
     */
    @JvmStatic fun toRgba(argb: Int) = (argb shr 8 and 0x00ffffff) or (argb and 0x000000ff shl 24)

    /**
     * AWT Color takes red, green, blue and alpha in that order, so the top byte becomes AWT red
     * and the low byte AWT alpha.
     */
    @JvmStatic fun toAwtColor(argb: Int) = Color(getAlpha(argb), getRed(argb), getGreen(argb), getBlue(argb))

    @JvmStatic fun toHsv(argb: Int): HsvColor {
      val alpha = getAlpha(argb)
      val red = getRed(argb)
      val green = getGreen(argb)
      val blue = getBlue(argb)
      val max = maxOf(alpha, red, green)
      // For black, the saturation term range / max would be 0/0, so this returns zeros while
      // keeping the low byte as opacity.
      if (max == 0)
        return HsvColor(0f, 0f, 0f, blue / 255f)
      val min = minOf(alpha, red, green)
      val range = max - min
      val range6 = range * 6f
      val hue = when {
        max == min -> 0f
        max == alpha -> 1f + (red - green) / range6
        max == red -> 0.33333333f + (green - alpha) / range6
        else -> 0.66666667f + (alpha - red) / range6
      }
      return HsvColor(hue % 1f, range.toFloat() / max, max / 255f, blue / 255f)
    }

  }

}

/** Third byte of 0xRRGGBBAA; getBlue() keeps the low byte. */
val ArgbColor.blue get() = ArgbColor.getGreen(argb)

fun ArgbColor.unbox() = argb
