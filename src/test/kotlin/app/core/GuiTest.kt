package app.core

import example.Game
import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.shader.Framebuffer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.lwjgl.BufferUtils
import org.lwjgl.input.Keyboard
import org.lwjgl.opengl.Display
import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL30

class GuiTest {
    private val game = Game.instance
    private fun panel(c: ModuleCategory) = ModuleEditorScreen.elements.first { it.category == c }
    private fun row(m: Module) = panel(m.category).entries.first { (it as ModuleFrame).module == m } as ModuleFrame
    private fun open() { game.reset(); game.pressKey(Keyboard.KEY_RSHIFT); frames() }
    private fun frames(n: Int = 25, x: Int = 0, y: Int = 0) = repeat(n) { game.renderFrame(x, y); Thread.sleep(17) }
    private fun labels() = HudRenderer.commandSnapshot.filterIsInstance<TextLabel>().map { it.text }
    private fun press(x: Int, y: Int, b: Int = 0, down: Boolean = true) = game.mc.currentScreen!!.handleMouseInput(x, y, b, down)

    @AfterEach fun close() = game.reset()

    @Test
    fun `J64 each frame queues the open GUI's drawing while the GUI options are on`() {
        open()
        assertTrue("Combat" in labels())
        Options.disable()
        try { game.showScreen(null); frames(2); assertTrue("Combat" in labels()) } finally { Options.enable() }
        frames(2)
        assertFalse("Combat" in labels())
    }

    @Test
    fun `J65 Right Shift shows a window per category with its modules, a click toggles, a drag moves`() {
        open()
        assertEquals(ModuleCategory.values().toList(), ModuleEditorScreen.elements.map { it.category })
        val combat = panel(ModuleCategory.Combat)
        assertEquals(100, combat.offset)
        val names = ModuleManager.modules.filter { it.category == ModuleCategory.Combat }.map { it.label }
        val shown = labels().filter { it in names }
        assertTrue(shown.size > 5)
        assertEquals(names.take(shown.size), shown)
        val img = game.screenshot()
        assertTrue((20..220).any { x -> (60..100).any { y -> img.getRGB(x, y) and 0xff > 200 } }, "row text drawn")
        val first = row(ModuleManager.modules.first { it.category == ModuleCategory.Combat }).module
        try {
            game.click(30, 40); assertTrue(first.isEnabled)
            game.click(30, 40); assertFalse(first.isEnabled)
        } finally { first.disable() }
        try {
            press(14, 15); frames(2, 20, 15); press(20, 15, down = false); frames(2, 40, 15)
            assertEquals(16, combat.dragX)
        } finally { combat.index = 10 }
    }

    @Test
    fun `J66 Metro draws accent rows, expand markers, switches and key binds`() {
        open()
        val r = row(AutoRespawn)
        val marked = HudRenderer.commandSnapshot.filterIsInstance<OutlinedLabelRenderer>().map { it.scale.module }
        assertTrue(AutoRespawn in marked)
        assertFalse(row(ModuleManager.modules.first { it.name == "AimBot" }).module in marked)
        val alive = r.entries[2] as ToggleButton
        try {
            game.click(230, 100); frames(60)
            assertTrue(HudRenderer.commandSnapshot.filterIsInstance<GradientRect>().any { it.y == 90f && it.color1 == Options.backgroundColor.withBlue(255).argb })
            game.click(230, 100, 1); frames()
            game.click(230, 150); frames()
            assertEquals(true, alive.setting.value); assertEquals(8f, alive.value)
            game.click(230, 166); frames(2)
            assertEquals(Options.backgroundColor.argb, HudRenderer.commandSnapshot.filterIsInstance<TextLabel>().first { it.text == "Bind NONE" }.color)
            game.pressKey(Keyboard.KEY_LCONTROL); frames(2)
            assertTrue("Bind LCTRL" in labels())
        } finally { AutoRespawn.disable(); AutoRespawn.key = 0; alive.setting.reset(); r.isSelected = false }
    }

    @Test
    fun `J67 a theme switch changes what the GUI draws with`() {
        open()
        assertSame(MetroTheme, HudRenderer.currentTheme)
        try {
            ThemeManager.setThemeStyle(Theme.Flat); frames(2)
            assertSame(FlatTheme, HudRenderer.currentTheme)
            assertTrue("Combat" in labels())
        } finally { ThemeManager.setThemeStyle(Theme.Metro) }
    }

    @Test
    fun `J68 a button setting runs its action on a left click in its row`() {
        open()
        var runs = 0
        val b = SettingButton(row(AutoRespawn), ButtonSetting("Run", { runs++ }, { true }, "", "Runs it"), 10, 40, 16, 100, panel(ModuleCategory.Combat))
        assertTrue(b.matchRange(20, 45, 0)); assertEquals(1, runs)
        assertTrue(b.matchRange(20, 45, 1)); assertEquals(1, runs)
        assertFalse(b.matchRange(20, 80, 0))
        b.onSizeChanged(20, 45); frames(1)
        assertTrue("Runs it" in labels())
    }

    @Test
    fun `J69 the colour picker sets saturation, brightness and alpha`() {
        open()
        val c = AbstractSetting("C", ArgbColor(255, 0, 0, 200), "", "", { true })
        HudRenderer.focusedWidget = ColorPickerWidget(c)
        press(10, 10); frames(2, 37, 5)
        assertEquals(0f, c.value.hue); assertEquals(0.5f, c.value.getSaturation(), 0.01f)
        assertEquals(1f, c.value.getBrightness()); assertEquals(200, c.value.alpha)
        assertTrue(labels().any { it.startsWith("R:") })
        frames(2, 79, 37); press(79, 37, down = false)
        assertEquals(127, c.value.alpha)
        press(5, 5, 1)
        assertNull(HudRenderer.focusedWidget)
    }

    @Test
    fun `J70 settings follow the switches they depend on`() {
        open()
        val opts = row(Options)
        @Suppress("UNCHECKED_CAST") val dot = GameState.settings.first { it.name == "Dot" } as AbstractSetting<DotMode>
        try {
            assertFalse(HypixelServerCheck())
            game.click(650, 140, 1); frames()
            game.click(650, 190); assertTrue(HypixelServerCheck())
            game.click(650, 40, 1); frames()
            assertTrue("Height Limit" in labels())
            game.click(650, 58); frames()
            assertFalse("Height Limit" in labels())
            dot.currentValue = DotMode.DotGod; assertTrue(GodModeCheck())
        } finally { ClientState.settings.forEach { it.reset() }; Options.settings.forEach { it.reset() }; dot.reset(); opts.isSelected = false; row(ClientState).isSelected = false }
    }

    @Test
    fun `J71 the blur softens the main framebuffer and follows the display size`() {
        val fb = WindowBlur.javaClass.getDeclaredField("framebuffer").apply { isAccessible = true }.get(WindowBlur) as Framebuffer
        EventBus.post(IntPair(1280, 720))
        assertEquals(1280 to 720, fb.framebufferWidth to fb.framebufferHeight)
        EventBus.post(IntPair(960, 540))
        game.renderFrame()
        val main = game.mc.framebuffer
        main.bindFramebuffer(false)
        GL11.glClearColor(0f, 0f, 0f, 1f); GL11.glClear(GL11.GL_COLOR_BUFFER_BIT)
        GradientRect(0f, 0f, 240f, 135f, -1).run()
        WindowBlur.blur(480f, 270f)
        fun px(x: Int, y: Int) = BufferUtils.createByteBuffer(4).also { GL11.glReadPixels(x, 539 - y, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, it) }.get(0).toInt() and 255
        try {
            assertEquals(255, px(100, 100)); assertEquals(0, px(600, 400))
            assertTrue(px(481, 100) in 1..254); assertTrue(px(100, 271) in 1..254)
            GradientRect(300f, 200f, 310f, 210f, -1).run(); assertEquals(255, px(610, 410), "window drawn over the blur")
        } finally { GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0); GL11.glDepthMask(true) }
    }

    @Test
    fun `J72 particles wrap at the edge and link near the cursor while a screen is open`() {
        val ps = ParticleSystem(2)
        val (a, b) = ParticleSystem::class.java.getDeclaredField("particles").apply { isAccessible = true }.get(ps) as List<*>
        a as Particle2; b as Particle2
        a.x = Display.getWidth() + 1f; ps.update(0); assertEquals(0f, a.x)
        a.x = 100f; a.y = 100f; b.x = 150f; b.y = 100f
        fun line(): Int { game.renderFrame(125, 100); ps.render(); val img = game.screenshot(); return (196..204).maxOf { img.getRGB(250, it) shr 16 and 255 } }
        game.reset()
        assertEquals(0x33, line())
        game.showScreen(GuiScreen())
        assertTrue(line() in 0x50..0xc0)
    }
}
