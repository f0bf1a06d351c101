package app.core

import kotlin.jvm.internal.Ref

/** Bottom-right toast: buildComponents() slides and lays it out, tickComponents() draws it. */
class Notification(val text: String, val color: Int = ThemeColors.accent) {
    private val created = System.currentTimeMillis()
    val visible get() = System.currentTimeMillis() - created < 5000
    var x = Float.NaN
    val height = 20
    var padding = 4

    @Volatile
    private var components = emptyList<Action>()

    fun buildComponents() {
        val sr = ScaleTracker.scaledResolution
        val right = sr.scaledWidth.toFloat()
        val target = right - 36 - if (visible) GameFontRenderer.getStringWidthScaled(text, 1f) + 8 else 0f
        x = if (x.isNaN()) right - 36 else x + (target - x) / 4
        padding = 4 + NotificationManager.notificationQueue.takeWhile { it !== this }.count { it.visible } * (height + 4)
        val top = sr.scaledHeight - height - padding.toFloat()
        components = listOf(
            GradientRect(x + 36, top, right, top + height, 0x161616C8),
            NotificationColorBar(this, 0f, 0f, sr, Ref.IntRef().also { it.element = color }),
            TextLabel(text, x + 40, top + 6, -1, shadow = true)
        )
    }

    fun tickComponents() = components.forEach { it.run() }
}
