package app.core

object ClientConfig {
    val fontMetrics get() = FontMetrics

    /** Settings of the custom font; the fixed metrics are in text units. */
    object FontMetrics : Module("Font", category = ModuleCategory.Setting, description = "Custom font settings") {
        private val systemFont = setting("System Font", true)
        private val font = enumSetting("Font", FontHolder.SansSerif)
        private val lineHeight = floatSetting("Line Scale", 1f, 0.5f..2f, 0.05f)
        val scale = floatSetting("Scale", 1f, 0.5f..2f, 0.05f)
        private var loaded = systemFont.value to font.value

        init {
            // Each tick, a changed font choice rebuilds the main font.
            listener<TickEvent>(alwaysListen = true) {
                (systemFont.value to font.value).takeIf { it != loaded }?.let { loaded = it; GameFontRenderer.reload() }
            }
        }

        fun useSystemFont(): Boolean = systemFont.value
        fun selectedFont() = font
        fun lineScale(): Float = lineHeight.value
        fun ascent() = 7.5f
        fun descent() = 1.9f
        fun leading() = 0f
        fun baseline() = 7.5f
    }
}

typealias FontMetrics = ClientConfig.FontMetrics
