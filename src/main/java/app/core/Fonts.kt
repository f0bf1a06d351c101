package app.core

/** The font most GUI text uses. */
object Fonts {
    val main get() = GameFontRenderer
}

enum class FontChoice { OsakaChips, FoughtKnight, Badaboom, YaHei }

/** Fonts shipped in the jar: free DejaVu faces stand for the logo fonts. */
object FontRegistry {
    val osakaChips by lazy { ResourceFontEngine("DejaVuSans-Bold") }
    val foughtKnight by lazy { ResourceFontEngine("DejaVuSerif-Bold") }
    val badaboom by lazy { ResourceFontEngine("DejaVuSansMono-Bold") }
    val yaHei by lazy { ResourceFontEngine("DejaVuSans") }
}

/** System fonts the main font can be switched to. */
enum class FontHolder(val fontName: String) { SansSerif("SansSerif"), Serif("Serif"), Monospaced("Monospaced"), Dialog("Dialog") }

typealias ColorUtils = ArgbColor
