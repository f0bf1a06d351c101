package app.core

import example.Game
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import net.minecraft.client.model.ModelBase
import net.minecraft.client.renderer.culling.ClippingHelperImpl
import net.minecraft.client.renderer.entity.Render
import net.minecraft.entity.Entity
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.ItemStack
import net.minecraft.network.play.client.CPacketHeldItemChange
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.lwjgl.BufferUtils
import org.lwjgl.opengl.GL11.*
import org.lwjgl.opengl.GL12.*
import org.lwjgl.opengl.GL14.GL_TEXTURE_LOD_BIAS
import org.lwjgl.opengl.GL20.GL_CURRENT_PROGRAM
import org.lwjgl.opengl.GL20.glUseProgram
import org.lwjgl.util.glu.GLU

class RenderTest {
    private val game = Game.instance
    private val mc = game.mc
    private val w = game.world
    private val r = object : Render<Entity>() {}

    @Suppress("UNCHECKED_CAST")
    private fun Module.set(n: String, v: Any?) { (settings.first { it.name == n } as AbstractSetting<Any?>).currentValue = v }
    private fun Module.undo() = settings.forEach { it.reset() }
    private fun gl(p: Int, i: Int = 0) = BufferUtils.createFloatBuffer(16).also { glGetFloat(p, it) }[i]
    private fun rgba() = FloatArray(4) { gl(GL_CURRENT_COLOR, it) }
    /** Clears to black, draws, and reads the frame back as ARGB ints. */
    private fun frame(draw: () -> Unit): IntArray {
        glClearColor(0f, 0f, 0f, 1f); glClear(GL_COLOR_BUFFER_BIT); draw()
        val b = BufferUtils.createIntBuffer(960 * 540).also { glReadPixels(0, 0, 960, 540, GL_BGRA, GL_UNSIGNED_INT_8_8_8_8_REV, it) }
        return IntArray(b.capacity()) { b[it] }
    }

    @Test
    fun chams() {
        val p = EntityPlayer(w, "P")
        fun near(e: Entity): Float {
            EventBus.post(RenderEntityEvent(e, 0.0, 0.0, 0.0, 0f, 0f, r)); val d = gl(GL_DEPTH_RANGE, 1)
            EventBus.post(PostRenderEntityEvent(e, 0.0, 0.0, 0.0, 0f, 0f, r)); assertEquals(1f, gl(GL_DEPTH_RANGE, 1)); return d
        }
        try {
            assertEquals(0.01f, near(p), 1e-4f)
            Chams.set("Player", false); assertEquals(1f, near(p))
            Chams.set("Mob", true); assertEquals(1f, near(EntityItem(w, 0.0, 64.0, 0.0, ItemStack.EMPTY)))
        } finally { Chams.undo() }
    }

    @Test
    fun chinaHat() {
        // Side view of the player's head: the cone's two see-through walls (alpha 0x78) cover the middle.
        fun hat() = frame {
            glMatrixMode(GL_PROJECTION); glLoadIdentity(); glOrtho(-1.0, 1.0, -1.0, 1.0, -9.0, 9.0)
            glMatrixMode(GL_MODELVIEW); glLoadIdentity(); glTranslatef(0f, -2f, 0f); EventBus.post(Render3DEvent())
        }[270 * 960 + 480] and 0xFFFFFF
        ChinaHatModule.enable()
        try {
            mc.gameSettings.thirdPersonView = 1; assertEquals(0xB8B8B8, hat())
            mc.gameSettings.thirdPersonView = 0; assertEquals(0, hat())
        } finally { ChinaHatModule.disable() }
    }

    @Test
    fun renderHooks() {
        val e = EntityPlayer(w, "P"); val calls = ArrayList<List<Any>>()
        val m = object : ModelBase() {
            override fun render(en: Entity, a: Float, b: Float, c: Float, d: Float, f: Float, s: Float) { calls += listOf(en, a, b, c, d, f, s) }
        }
        val ev = ModelRenderActionEvent.ofModel(e, 1f, 2f, 3f, 4f, 5f, 0.0625f, m)
        assertSame(e, ev.entity); assertTrue(calls.isEmpty())
        ev.onUpdate(); assertEquals(listOf(listOf(e, 1f, 2f, 3f, 4f, 5f, 0.0625f)), calls)
    }

    @Test
    fun highlight() {
        val t = EntityPlayer(w, "T")
        fun draw(e: Entity, handled: Boolean = false): Float {
            glDepthRange(0.0, 1.0); glEnable(GL_TEXTURE_2D)
            runSafe { SafeRenderListener(this, ModelRenderActionEvent.ofModel(e, 0f, 0f, 0f, 0f, 0f, 0f, ModelBase()).also { it.isHandled = handled }) }
            return gl(GL_DEPTH_RANGE, 1)
        }
        PlaceUtils.targetingConfig = t
        try {
            assertEquals(0.01f, draw(t), 1e-4f)
            assertFalse(glIsEnabled(GL_TEXTURE_2D) || glIsEnabled(GL_LIGHTING)); assertTrue(glIsEnabled(GL_BLEND))
            assertArrayEquals(floatArrayOf(1f, 1f, 1f, 80 / 255f), rgba(), 1e-3f)
            assertEquals(1f, draw(EntityPlayer(w, "O"))); assertEquals(1f, draw(t, true)); assertTrue(glIsEnabled(GL_TEXTURE_2D))
        } finally { PlaceUtils.targetingConfig = null; glDisable(GL_BLEND) }
    }

    @Test
    fun radar() {
        game.reset()
        fun pl(z: Double, dead: Boolean = false) = EntityPlayer(w, "P$z").apply { setPosition(0.5, 64.0, z); isDead = dead; w.spawnEntity(this) }
        // 10 and 5 ahead in view; 3 behind the camera; 3 ahead but dead.
        val all = listOf(pl(-9.5), pl(-4.5), pl(3.5), pl(-2.5, true)); val a = all[1]
        a.setItemStackToSlot(EntityEquipmentSlot.MAINHAND, ItemStack(Items.GOLDEN_APPLE, 3))
        glMatrixMode(GL_PROJECTION); glLoadIdentity(); GLU.gluPerspective(70f, 1.8f, 0.05f, 256f)
        glMatrixMode(GL_MODELVIEW); glLoadIdentity(); ClippingHelperImpl.getInstance()
        GameState.enable(); GameState.set("Range", 20f); GameState.set("Limit", true); GameState.set("Max Players", 1)
        try {
            game.tick()
            val e = GameState.getEntries().single()
            assertSame(a, e.player); assertNotSame(a.heldItemMainhand, e.hands[0]); assertEquals(3, e.hands[0].count)
        } finally {
            GameState.undo(); GameState.disable(); w.loadedEntityList.removeAll(all); w.playerEntities.removeAll(all)
            // A zero projection clears the camera planes again (nothing culled).
            glMatrixMode(GL_PROJECTION); glLoadMatrix(BufferUtils.createFloatBuffer(16)); ClippingHelperImpl.getInstance()
        }
    }

    @Test
    fun sideMasks() {
        val dn = SideMask.DOWN or SideMask.NORTH
        assertEquals(7, Integer.bitCount(SideMask.toBoxMask(dn))); assertEquals(1, SideMask.complement(dn))
        assertEquals(12, Integer.bitCount(SideMask.complement(63))); assertEquals(0, SideMask.complement(SideMask.UP))
        val i = BoxRenderInfo(BlockPos(1, 2, 3)); assertEquals(63, i.sides); assertEquals(-1, i.color.argb)
    }

    @Test
    fun pendingBox() {
        fun color(): FloatArray { EventBus.post(SizeHolder()); return rgba() }
        val green = floatArrayOf(32 / 255f, 1f, 32 / 255f, 1f)
        AutoPlace.set("Delay", 0); AutoPlace.pendingMap()[AutoPlace] = BlockPos(2, 64, 2); runSafe { AutoPlace.reset(this) }
        val pb = AutoPlace.currentPending()!!
        try {
            pb.placed = true; assertArrayEquals(green, color(), 1e-3f)
            AutoPlace.enable(); assertArrayEquals(floatArrayOf(1f, 32 / 255f, 32 / 255f, 1f), color(), 1e-3f)
            pb.placed = false; Thread.sleep(2); assertArrayEquals(green, color(), 1e-3f)
        } finally { AutoPlace.disable(); AutoPlace.undo(); AutoPlace.pendingMap().clear(); AutoPlace.clearPending() }
    }

    @Test
    fun renderSpace() {
        mc.renderManager.setRenderPosition(10.0, 64.0, 5.0)
        fun ticks(): Float { EventBus.post(Render3DEvent()); return BoxRenderer.latchedRenderTicks }
        try {
            assertEquals(AxisAlignedBB(1.0, 0.0, 0.0, 2.0, 1.0, 1.0), with(McProvider) { AxisAlignedBB(11.0, 64.0, 5.0, 12.0, 65.0, 6.0).toRenderSpace() })
            mc.isGamePaused = true; mc.renderPartialTicksPaused = 0.3f; mc.timer.renderPartialTicks = 0.7f; assertEquals(0.3f, ticks())
            mc.isGamePaused = false; assertEquals(0.7f, ticks())
        } finally { mc.renderManager.setRenderPosition(0.0, 0.0, 0.0); mc.isGamePaused = false }
    }

    @Test
    fun gameFields() {
        game.reset(); val pc = mc.playerController
        mc.renderManager.setRenderPosition(10.0, 64.0, 5.0); assertEquals(10.0, mc.renderManager.getRenderPosX2())
        mc.renderManager.setRenderPosition(0.0, 0.0, 0.0)
        pc.setBlockHitDelay2(3); assertEquals(3, pc.getBlockHitDelay2()); pc.setBlockHitDelay2(0)
        game.player.inventory.currentItem = 2; pc.syncCurrentPlayItem()
        assertEquals(listOf(2), game.connection.sentPackets.filterIsInstance<CPacketHeldItemChange>().map { it.slotId })
        game.player.inventory.currentItem = 0; pc.syncCurrentPlayItem(); game.reset()
    }

    @Test
    fun colours() {
        val red = HsvColor(0f, 1f, 1f).toArgb()
        assertEquals(0xFF0000FF.toInt(), red.argb); assertEquals(HsvColor(0f, 1f, 1f, 1f), red.toHsv())
        ArgbColor.applyGlColor(red.argb); assertArrayEquals(floatArrayOf(1f, 0f, 0f, 1f), rgba())
        assertEquals(-1, ArgbColor.rgb(255, 255, 255).argb)
    }

    @Test
    fun textures() {
        assertNull(TextureLoader.loadResource("/none.png"))
        val px = intArrayOf(0xFFFF0000.toInt(), 0x8000FF00.toInt(), 0xFF0000FF.toInt(), -1)
        val f = File.createTempFile("tex", ".png")
        ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB).apply { setRGB(0, 0, 2, 2, px, 0, 2) }, "png", f)
        val t = TextureLoader.loadFile(f.path)!!; val bt = ByteTexture(byteArrayOf(1, 2, 3, 4), 4, 1, 0)
        try {
            assertEquals(2, t.width); t.bind()
            val b = BufferUtils.createIntBuffer(4).also { glGetTexImage(GL_TEXTURE_2D, 0, GL_BGRA, GL_UNSIGNED_INT_8_8_8_8_REV, it) }
            assertArrayEquals(px, IntArray(4) { b[it] })
            assertEquals(GL_CLAMP_TO_EDGE, glGetTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S))
            assertEquals(GL_LINEAR_MIPMAP_LINEAR, glGetTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER))
            assertEquals(-0.5f, glGetTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_LOD_BIAS))
            bt.bind(); val bb = BufferUtils.createByteBuffer(4).also { glGetTexImage(GL_TEXTURE_2D, 0, GL_RED, GL_UNSIGNED_BYTE, it) }
            assertEquals(listOf<Byte>(1, 2, 3, 4), List(4) { bb[it] })
        } finally { t.delete(); bt.delete(); f.delete() }
    }

    @Test
    fun shaders() {
        val v = "/assets/minecraft/shaders/general/FontRenderer.vsh"; val bad = "/assets/minecraft/fonts/DejaVu-LICENSE.txt"
        val s = ShaderProgram(v, v.replace(".vsh", ".fsh"))
        try {
            GlState.update(s.id); assertEquals(s.id, glGetInteger(GL_CURRENT_PROGRAM))
            glUseProgram(0); GlState.update(s.id); assertEquals(0, glGetInteger(GL_CURRENT_PROGRAM))
            GlState.use(0); var inside = 0
            s.withProgram { inside = glGetInteger(GL_CURRENT_PROGRAM) }
            assertEquals(s.id, inside); assertEquals(0, glGetInteger(GL_CURRENT_PROGRAM))
            assertEquals("Failed to compile shader: $bad", assertThrows(IllegalStateException::class.java) { ShaderProgram(bad, v) }.message)
        } finally { s.delete() }
    }

    @Test
    fun fontText() {
        val f = GameFontRenderer
        fun text(draw: () -> Unit) = frame { GlState.setupScaledOrtho(); draw() }
        val a = text { f.drawStringShifted("Hi", 10f, 10f, 0x00FF0000, 1f, false) }
        assertTrue(a.any { it shr 16 and 255 > 200 && it and 0xFFFF == 0 })
        assertArrayEquals(a, text { f.drawString("Hi", 10f, 9f, 0xFF0000FF.toInt()) })
        assertArrayEquals(text { f.drawString("ab", 50f - f.getStringWidth("ab") / 2, 9f, -1) }, text { f.drawCenteredString("ab", 50f, 9f, -1, 1f, false) })
        val t = System.currentTimeMillis(); val g = GlyphBatch("x")
        assertFalse(g.isExpired(t + 14_999)); assertTrue(g.isExpired(System.currentTimeMillis() + 15_000))
    }
}
