package app.core

import example.Game
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer
import kotlinx.coroutines.delay
import net.minecraft.network.play.client.CPacketPlayer
import net.minecraft.network.play.server.SPacketPlayerPosLook
import net.minecraft.util.math.Vec3d
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.lwjgl.input.Keyboard

private class E : ClientEvent()
private class X(val v: String)

class CoreTest {
    private val game = Game.instance
    @Suppress("UNCHECKED_CAST")
    private val mode get() = NoFallModule.settings.first { it.name == "Mode" } as EnumSetting<NoFallMode>

    @Test
    fun moduleList() {
        val m = ModuleManager.modules
        assertEquals(m.toSet().size, m.size)
        assertEquals(m.sortedWith(ModuleComparator()), m)
        assertEquals(m.filter { it.category == ModuleCategory.Hud }.toSet(), ModuleManager.hudModules.toSet())
        val misc = ModuleManager.getModulesInCategory(ModuleCategory.Misc)
        assertTrue(NoFallModule in misc && AutoReconnect in misc && NoVoidModule !in misc && Chams !in misc)
    }

    @Test
    fun toggle() {
        game.reset()
        val t = ToggleModule("T", category = ModuleCategory.Misc, description = "")
        assertTrue(t.isEnabled && t.priority == 1000 && t.key == 0)
        val m = NoFallModule; val was = m.isEnabled; var n = 0
        m.enable(); m.key = Keyboard.KEY_J
        m.addOnEnableListener { n++ }
        try {
            game.renderFrame(); assertEquals(1, n)
            game.pressKey(Keyboard.KEY_J); assertFalse(m.isEnabled)
            game.renderFrame(); assertEquals(1, n)
            game.pressKey(Keyboard.KEY_J); assertTrue(m.isEnabled)
        } finally { m.key = 0; m.refresh(was) }
    }

    @Test
    fun settings() {
        val s = mode
        try {
            s.currentValue = NoFallMode.AAC2; s.cycleForward(); assertEquals(NoFallMode.Packet, NoFallModule.mode)
            s.cycleBackward(); assertEquals(NoFallMode.AAC2, NoFallModule.mode)
            s.setByName("hypixel"); s.setByName("x"); assertEquals(NoFallMode.Hypixel, NoFallModule.mode)
            val b = NoFallModule.addBooleanSetting(NoFallModule, "B", true, "")
            NoFallModule.settings.remove(b); assertEquals("NoFall", b.owner)
        } finally { s.reset() }
    }

    @Test
    fun reset() {
        val m = NoFallModule; val was = m.isEnabled
        m.enable(); mode.currentValue = NoFallMode.Bucket
        ApplyChangesAction(m)()
        assertEquals(NoFallMode.Packet, m.mode); assertFalse(m.isEnabled)
        m.refresh(was)
        val s = Module("S", category = ModuleCategory.Setting, enabled = true)
        val b = s.setting("B", true); b.currentValue = false
        ApplyChangesAction(s)()
        assertTrue(s.isEnabled && b.value)
    }

    @Test
    fun bus() {
        game.reset()
        val o = Any(); val log = mutableListOf<String>(); val launched = AtomicBoolean()
        o.subscribeAll<E>(Consumer { log += "A" })
        o.subscribeAllWithPriority<E>(5, Consumer { log += "B" })
        o.subscribeAll<E>(Consumer { log += "C" })
        o.subscribeReified<E> { log += "R" }
        Any().subscribeAllSticky<E>(true, Consumer { log += "S" })
        o.subscribeSuspendAll<E> { delay(20); log += "H" }
        o.subscribeSuspendAllLaunched<E> { delay(300); launched.set(true) }
        EventBus.post(E()); assertEquals("S", log.joinToString(""))
        game.mod.register(o)
        EventBus.post(E()); assertEquals("SBACRSH", log.joinToString(""))
        assertFalse(launched.get())
        game.mc.player = null
        try { EventBus.post(E()) } finally { game.mc.player = game.player }
        assertEquals("SBACRSHBACSH", log.joinToString(""))
    }

    @Test
    fun channel() {
        val c = ListenerHost<X>(); val log = mutableListOf<String>(); val o = Any()
        c.registerListener(o, 1) { log += "1$v" }
        c.registerListener(Any(), 9) { log += "9$v" }
        Any().subscribeAllSticky<X>(true, Consumer { log += "L" })
        Any().subscribeSuspendAllSticky<X>(true) { delay(20); log += "H" }
        c.postEvent(X("x")); c.unregisterListeners(o); c.postEvent(X("y"))
        assertEquals("9x1xLH9yLH", log.joinToString(""))
    }

    @Test
    fun queued() {
        val c = ListenerHost<X>(); val log = mutableListOf<String>()
        val m = Module("Q", category = ModuleCategory.Misc, enabled = true)
        val a: (X) -> Unit = { log += "a" }
        m.addListener(c, a); m.addListener(c, a); m.addListenerHighest(c) { log += "b" }
        c.postEvent(X("")); assertEquals("", log.joinToString(""))
        game.mod.register(m); c.postEvent(X(""))
        m.disable(); c.postEvent(X(""))
        assertEquals("ba", log.joinToString(""))
    }

    @Test
    fun phases() {
        game.reset()
        val o = Any(); val got = mutableListOf<Any>(); var f = 0
        o.subscribePacketReceive { got += it.packet }; o.subscribeRender2D { f++ }
        game.mod.register(o)
        val p = SPacketPlayerPosLook(0.5, 64.0, 0.5, 0f, 0f)
        game.receive(p); game.send(CPacketPlayer(true)); game.renderFrame(); game.renderFrame()
        assertEquals(listOf(p), got); assertEquals(2, f)
    }

    @Test
    fun hooks() {
        game.reset()
        val o = Any(); var s = 0; var i = 0; var on = true
        o.subscribeAll<PacketSendEvent>(Consumer { s++ }); o.subscribeAll<InboundPacketEvent>(Consumer { i++ })
        o.subscribeAll<PlayerInputEvent>(Consumer { if (on) it.movementInput.moveForward = 1f })
        game.mod.register(o)
        try {
            game.send(CPacketPlayer(true)); game.tick()
            assertTrue(s == 1 && i == 0); assertEquals(1f, game.player.movementInput.moveForward)
        } finally { on = false; game.player.movementInput.moveForward = 0f }
        val e = MovePlayerEvent(Vec3d(1.0, 2.0, 3.0), 10f, 20f, false)
        e.update(MovementPacket(onGround = true, isSprinting = true))
        assertTrue(e.isHandled && e.onGround); assertEquals(Vec3d(1.0, 2.0, 3.0), e.position); assertEquals(10f, e.getYaw())
        assertTrue(e.isSprinting && !e.isSneaking && !e.isFlying)
    }

    @Test
    fun packing() {
        assertEquals(-5, PackedVec2.decodeX(PackedVec2.withX(0, -5) or PackedVec2.withY(0, 3)))
        assertEquals(listOf(-1, 1, 1), listOf(FixedPointMath.toFixed(-0.5f), FixedPointMath.toFixed(1f), FixedPointMath.toFixedFromEdge(0.5f)))
    }

    @Test
    fun caches() {
        var n = 0; var g = 0; var k = 0
        val e by ExpiringLazy(500L) { ++n }
        e; e; assertEquals(1, n); Thread.sleep(600); e; assertEquals(2, n)
        val gl by GenerationLazy { ++g }
        gl; gl; assertEquals(1, g); game.tick(); gl; gl; assertEquals(2, g)
        val a = AsyncCachedProperty(100L) { ++k }
        val av by a
        assertEquals(1, av); Thread.sleep(150); assertEquals(1, av)
        Thread.sleep(200); assertEquals(2, a.value)
    }
}
