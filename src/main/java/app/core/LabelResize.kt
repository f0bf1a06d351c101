/*
 * Sizes the component to "Epsilon" in the given font at logo scale: width + 1, height + 3.
 */
package app.core

class LabelResize(val font: ResourceFontEngine) : (HudComponent) -> Unit {
    override fun invoke(target: HudComponent) {
        target.offset = font.getStringWidthScaled("Epsilon", scaleOf(LogoModule)).toInt() + 1
        target.setLength(font.getHeightScaled(scaleOf(LogoModule)).toInt() + 3)
    }
}
