package app.core

import example.Game
import java.awt.image.BufferedImage
import net.minecraft.inventory.EntityEquipmentSlot.MAINHAND
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.network.play.server.SPacketTimeUpdate
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class HudTest {
    private val game = Game.instance

    private fun frame(): BufferedImage { game.tick(); game.renderFrame(); return game.screenshot() }

    /** Some pixel in the box has (r, g, b) passing [ok]. */
    private fun BufferedImage.any(xs: IntRange, ys: IntRange, ok: (Int, Int, Int) -> Boolean) =
        xs.any { x -> ys.any { y -> getRGB(x, y).let { ok(it shr 16 and 255, it shr 8 and 255, it and 255) } } }

    private val white = { r: Int, g: Int, b: Int -> minOf(r, g, b) > 200 }
    private val accent = { r: Int, g: Int, b: Int -> b > 200 && r < 90 && g in 100..160 }

    @Test
    fun `J57 info overlay shows coordinates and info lines, text bright`() {
        game.reset()
        try {
            game.player.setPosition(100.0, 64.0, -40.0)
            game.player.setItemStackToSlot(MAINHAND, ItemStack(Item().setMaxDamage(100)))
            val img = frame()
            assertEquals("§rXYZ §f100.0, 64.0, -40.0§r [§f12.5, 64.0, -5.0§r]", HudInfoModule.getHeaderText())
            val lines = HudInfoModule.lines!!
            assertEquals("IP §fSingle Player", lines[0].text)
            assertEquals(listOf(ArgbColor.rgb(0, 255, 0), 100), listOf(lines[2].color, lines[2].value))
            assertEquals("Ping §f20", lines.last().text)
            assertTrue(lines.any { it.text.startsWith("Speed §f0.0") })
            assertFalse(lines.any { it.text == "Fps §f0" })
            // white "Single Player" in the bottom row, green durability value two rows up
            assertTrue(img.any(860..955, 512..539, white))
            assertTrue(img.any(900..955, 468..496) { r, g, b -> g > 200 && r < 80 && b < 80 })
            game.player.heldItemMainhand.itemDamage = 25
            frame(); assertEquals(75, HudInfoModule.lines!![2].value)
        } finally {
            game.player.setItemStackToSlot(MAINHAND, ItemStack.EMPTY); game.reset()
        }
    }

    @Test
    fun `J58 logo draws Epsilon in accent colour and fits its box, Highlight turns the rest white`() {
        game.reset()
        val ys = 8..30
        var img = frame()
        assertFalse(img.any(8..120, ys, white))
        val right = (8..120).last { img.any(it..it, ys, accent) }
        assertEquals(8.0 + 2 * LogoModule.component.offset, right.toDouble(), 6.0)
        try {
            LogoModule.mode.currentValue = HudMode.Highlight
            img = frame()
            assertTrue(img.any(8..20, ys, accent) && img.any(20..120, ys, white))
        } finally { LogoModule.mode.currentValue = HudMode.Plain }
        repeat(60) { game.tick(); game.renderFrame(); Thread.sleep(17) } // over a second of frames for the logo's "ups"
        assertTrue(EventManager.updatesPerSecond > 0)
    }

    @Test
    fun `J59 module list entry slides in and out over 200 ms`() {
        val m = ModuleManager.modules.first { it.name == "AntiWeather" }
        val info = ModuleRenderInfo(m)
        try {
            m.enable(); Thread.sleep(100)
            assertTrue(info.animProgress in 0.6..0.95)
            Thread.sleep(150); assertEquals(1.0, info.animProgress)
            m.disable(); Thread.sleep(100)
            assertTrue(info.animProgress in 0.02..0.3)
        } finally { m.disable() }
    }

    @Test
    fun `J60 centre a HUD element`() {
        val c = HudComponent().apply { offset = 101 }
        CenterOnScreen(c)
        assertEquals(190, c.index)
    }

    @Test
    fun `J61 draw list is rebuilt each frame, not without a world`() {
        game.reset()
        val owner = Any()
        var runs = 0
        val s = owner.observeObject { runs++; repeat(2) { pending().add(TextLabel("a", 0f, 0f, -1)) } }
        try {
            game.renderFrame(); assertEquals(2, s.shared().size)
            game.renderFrame(); assertEquals(2, s.shared().size); assertEquals(2, runs)
            game.mc.world = null; game.renderFrame(); assertEquals(2, runs)
        } finally { game.mc.world = game.world; EventManager.scopedListeners.remove(owner) }
    }

    @Test
    fun `J62 server TPS from time updates`() {
        TpsCalculator.reset()
        game.receive(SPacketTimeUpdate(0))
        assertEquals(listOf(20f, 1f), listOf(TpsCalculator.getTps(), TpsCalculator.getTickDelay()))
        Thread.sleep(1250); game.receive(SPacketTimeUpdate(20))
        assertEquals(16f, TpsCalculator.getTps(), 0.4f)
        assertEquals(1.25f, TpsCalculator.getTickDelay(), 0.04f)
    }

    @Test
    fun `J63 notifications show bottom right while on, and stop 10 s after the last`() {
        game.reset()
        val q = NotificationManager.notificationQueue
        q.clear(); HudInfoModule.disable()
        try {
            NotificationModule.disable(); NotificationManager.addNotification(Notification("off"))
            assertTrue(q.isEmpty())
            NotificationModule.enable(); NotificationManager.addNotification(Notification("hi"))
            repeat(20) { game.renderFrame(); Thread.sleep(15) }
            val img = game.screenshot()
            // dark body, accent bar above it, white text
            assertTrue(img.any(920..955, 500..530) { r, g, b -> maxOf(r, g, b) < 60 })
            assertTrue(img.any(920..955, 486..494, accent) && img.any(920..955, 500..530, white))
            val late = Notification("late")
            NotificationManager.addNotification(late); NotificationManager.lastNotifyTime -= 11_000
            repeat(3) { game.renderFrame(); Thread.sleep(15) }
            assertTrue(late.x.isNaN())
        } finally { q.clear(); NotificationModule.enable(); HudInfoModule.enable() }
    }
}
