/*
 * Wraps a module to give its display name, its label width at scale 1.06 plus one, and a
 * 200-millisecond ease-in or ease-out progress since its last toggle.
 */
package app.core

@JvmInline
value class ModuleRenderInfo(val module: Module) {

    val displayName: String
        get() = HudInfoModule.instance.getModuleName(module)

    val textWidth: Float
        get() = GameFontRenderer.getStringWidthScaled(displayName, 1.06f) + 1

    val animMillis: Int
        get() = Interpolator.elapsedMillis(module.getToggleTime())

    val animProgress: Double
        get() = if (module.isEnabled()) Interpolator.easeInUnit(animMillis, 200)
        else Interpolator.easeOutUnit(animMillis, 200)
}
