package app.core

/** Caches the render partial ticks for the current frame. */
internal val PartialTickListener: SafeClientEvent.(Render3DEvent) -> Unit = {
    BoxRenderer.latchedRenderTicks = if (mc.isGamePaused) {
        // Paused frames use the separately stored paused partial tick.
        mc.renderPartialTicksPaused
    } else {
        mc.renderPartialTicks
    }
}
