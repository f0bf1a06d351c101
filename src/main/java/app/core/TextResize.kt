/*
 * Sizes the component to the given text and font at logo scale: width + 1, height + 3.
 */
package app.core

class TextResize(val font: ResourceFontEngine, val text: String) : (HudComponent) -> Unit {
    override fun invoke(target: HudComponent) {
        target.offset = font.getStringWidthScaled(text, scaleOf(LogoModule)).toInt() + 1
        target.setLength(font.getHeightScaled(scaleOf(LogoModule)).toInt() + 3)
    }
}
