package app.core

import com.client.epsilon.launch.api.Loadable
import com.client.epsilon.launch.api.SpartanMod
import java.util.function.Consumer

/** The start class the launcher loads: hands every owner of listeners to register. */
@SpartanMod("Epsilon", "epsilon", "1.0", "Client-side utility mod")
class EpsilonMod : Loadable {
    override fun postInit() {
        BoxRenderer.subscribeReified(PartialTickListener)
        listOf(ModuleManager, TpsCalculator, NotificationManager, HoleManager, EntityTracker, TickCache, ClickManager,
            WindowBlur, ThemeManager, BoxRenderer, HotbarManager, ArmorCacheModule, EagleModule).forEach(::register)
        ModuleManager.modules.forEach(::register)
        HudRenderer.registerRenderHook()
        // The frame's GUI commands are drawn after FrameUpdateConsumer (priority 0) has built them.
        register(HudRenderer, Render2DEvent::class.java, -1, true, Consumer { HudRenderer.frameFlushTask() })
    }
}
