package app.core

import example.Game
import net.minecraft.client.shader.Framebuffer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.lwjgl.BufferUtils
import org.lwjgl.input.Keyboard
import org.lwjgl.opengl.Display
import org.lwjgl.opengl.GL11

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
        val marked = HudRenderer.commandSnapshot.filterIsInstance<ExpandMarkerRenderer>().map { it.row.module }
        assertTrue(AutoRespawn in marked)
        assertFalse(row(ModuleManager.modules.first { it.name == "AimBot" }).module in marked)
        val alive = r.entries[2] as ToggleButton
        try {
            game.click(230, 100); frames(60)
            assertTrue(HudRenderer.commandSnapshot.filterIsInstance<GradientRect>().any { it.y == 90f && it.color1 == Options.accentColor.withBlue(255).argb })
            game.click(230, 100, 1); frames()
            game.click(230, 150); frames()
            assertEquals(true, alive.setting.value); assertEquals(8f, alive.value)
            game.click(230, 166); frames(2)
            assertEquals(Options.accentColor.argb, HudRenderer.commandSnapshot.filterIsInstance<TextLabel>().first { it.text == "Bind NONE" }.color)
            game.pressKey(Keyboard.KEY_LCONTROL); frames(2)
            assertTrue("Bind LCTRL" in labels())
        } finally { AutoRespawn.disable(); AutoRespawn.key = 0; alive.setting.reset(); r.isExpanded = false }
    }

    @Test
    fun `J67 each frame refreshes the GUI's theme from the theme choice`() {
        open()
        assertSame(MetroTheme, HudRenderer.currentTheme)
        Options.disable() // no GUI drawing, so only the refresh reads the choice
        try {
            ThemeManager.setThemeStyle(Theme.Flat); game.renderFrame()
            assertSame(FlatTheme, HudRenderer.currentTheme)
        } finally { ThemeManager.setThemeStyle(Theme.Metro); Options.enable() }
    }

    @Test
    fun `J68 a button row runs its action on a left click across the whole window`() {
        var runs = 0
        val m = Module("Btn", category = ModuleCategory.Combat).apply { addActionSetting(this, "Run", { runs++ }, "Runs it") }
        val combat = panel(ModuleCategory.Combat)
        val frame = ModuleFrame(m, combat, combat).apply { isExpanded = true }
        combat.entries.add(0, frame)
        try {
            ClientConfig.fontMetrics.scale.currentValue = 2f; open()
            val b = frame.entries[0]
            assertEquals(155, combat.offset)
            game.click(b.index + 130, b.count + 8, 1); assertEquals(0, runs)
            game.click(b.index + 130, b.count + 8); assertEquals(1, runs)
            frames(2, b.index + 130, b.count + 8); assertTrue("Runs it" in labels())
        } finally { combat.entries.remove(frame); ClientConfig.fontMetrics.scale.reset() }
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
        @Suppress("UNCHECKED_CAST") val dot = PlayerRadarModule.settings.first { it.name == "Dot" } as AbstractSetting<DotMode>
        try {
            assertFalse(HypixelServerCheck())
            game.click(650, 140, 1); frames()
            game.click(650, 190); assertTrue(HypixelServerCheck())
            game.click(650, 40, 1); frames()
            assertTrue("Height Limit" in labels())
            game.click(650, 58); frames()
            assertFalse("Height Limit" in labels())
            dot.currentValue = DotMode.DotGod; assertTrue(DotGodCheck())
        } finally { ClientState.settings.forEach { it.reset() }; Options.settings.forEach { it.reset() }; dot.reset(); opts.isExpanded = false; row(ClientState).isExpanded = false }
    }

    @Test
    fun `J71 the ClickGUI blurs the frame behind its windows`() {
        val fb = WindowBlur.javaClass.getDeclaredField("framebuffer").apply { isAccessible = true }.get(WindowBlur) as Framebuffer
        fun blue(f: Framebuffer) = BufferUtils.createByteBuffer(4).also { f.bindFramebuffer(false); GL11.glReadPixels(480, 40, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, it); game.mc.framebuffer.bindFramebuffer(false) }.get(2).toInt() and 255
        fb.bindFramebuffer(false); GL11.glClearColor(0f, 0f, 0f, 1f); GL11.glClear(GL11.GL_COLOR_BUFFER_BIT); game.mc.framebuffer.bindFramebuffer(false)
        assertEquals(0, blue(fb))
        open()
        assertTrue(blue(fb) in 126..129, "the frame's background went through the blur")
        assertTrue(game.screenshot().getRGB(60, 70) and 255 < 100, "a window drawn over it")
    }

    @Test
    fun `J72 the ClickGUI draws its particle field, linked near the cursor`() {
        val ps = ModuleEditorScreen.javaClass.getDeclaredField("particles").apply { isAccessible = true }.get(ModuleEditorScreen)
        @Suppress("UNCHECKED_CAST") val all = ParticleSystem::class.java.getDeclaredField("particles").apply { isAccessible = true }.get(ps) as List<Particle>
        val (a, b) = all
        open()
        all.forEach { it.x = 900f; it.y = 500f }
        a.x = Display.getWidth() + 50f; game.renderFrame(); assertEquals(0f, a.x)
        a.x = 300f; a.y = 245f; b.x = 345f; b.y = 255f; game.renderFrame(325, 250)
        val img = game.screenshot()
        // 46 apart: alpha 0.54, drawn once from each end, over the background's red 0x33
        assertTrue((630..660).maxOf { x -> (488..512).maxOf { img.getRGB(x, it) shr 16 and 255 } } in 0xb0..0xe8)
    }
}
