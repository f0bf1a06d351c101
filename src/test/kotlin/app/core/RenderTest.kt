/*
 * Drives the shared game through frames, ticks and direct GL calls to check the mod's rendering:
 * the entity render hooks and their depth range, module visuals sampled from screen pixels, and
 * the colour, texture and shader helpers. Game.instance is one object per process, so each game
 * test starts with game.reset() and undoes its settings, spawned entities and GL objects in a
 * finally block. The helpers read GL state through float buffers, collect which render events
 * reached one entity, and sample pixels of the 960 by 540 window through game.screenshot().
 */
package app.core

import example.Game
import java.awt.image.BufferedImage
import java.io.File
import java.util.function.Consumer
import javax.imageio.ImageIO
import net.minecraft.client.model.ModelBase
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

class RenderTest {
    /**
     * Reading the lazy Game.instance creates the game once, so every test shares its world, player
     * and GL context.
     */
    private val game = Game.instance
    private val mc = game.mc
    private val w = game.world

    /**
     * Reads GL float state into a 16-float buffer, room for any glGetFloat result such as a
     * matrix, and returns slot i; for GL_DEPTH_RANGE, slot 1 is the far value.
     */
    private fun gl(p: Int, i: Int = 0) = BufferUtils.createFloatBuffer(16).also { glGetFloat(p, it) }[i]
    /**
     * The current GL colour as r, g, b, a, taken from the four slots of GL_CURRENT_COLOR.
     */
    private fun rgba() = FloatArray(4) { gl(GL_CURRENT_COLOR, it) }
    /**
     * Stands the entity on the floor at x 0.5, y 64 and the given z, then adds it to the world;
     * the default z 3.5 is three blocks ahead of the reset player at z 0.5.
     */
    private fun <T : Entity> spawn(e: T, z: Double = 3.5) = e.also { it.setPosition(0.5, 64.0, z); w.spawnEntity(it) }
    private fun despawn(vararg e: Entity) = e.forEach(w::removeEntity)
    /** Renders a frame; per render hook the game posted for [e], its event and the far depth range then. */
    private fun hooks(e: Entity): List<Pair<String, Float>> {
        val got = ArrayList<Pair<String, Float>>()
        // Records an event only when its entity is e by identity, pairing the event's class name
        // with the far depth range at the moment the listener runs.
        fun <E : Any> on(c: Class<E>, of: (E) -> Entity) = register(Any(), c, -100, true, Consumer<E> { if (of(it) === e) got += c.simpleName to gl(GL_DEPTH_RANGE, 1) })
        on(RenderEntityEvent::class.java) { it.entity }; on(ModelRenderActionEvent::class.java) { it.entity }; on(PostRenderEntityEvent::class.java) { it.entity }
        // Game.renderEntity posts the pre, model and post events around each drawn entity, so the
        // list holds them in that order.
        game.renderFrame(); return got
    }
    /** Clears to black, draws, and reads the frame back as ARGB ints. */
    private fun frame(draw: () -> Unit): IntArray {
        glClearColor(0f, 0f, 0f, 1f); glClear(GL_COLOR_BUFFER_BIT); draw()
        // GL_BGRA with the reversed 8-8-8-8 type packs each pixel as one ARGB int, so opaque red
        // reads 0xFFFF0000; 960 by 540 matches the window that Game opens.
        val b = BufferUtils.createIntBuffer(960 * 540).also { glReadPixels(0, 0, 960, 540, GL_BGRA, GL_UNSIGNED_INT_8_8_8_8_REV, it) }
        return IntArray(b.capacity()) { b[it] }
    }

    @Test
    fun chams() {
        // The item goes at z 2.5 with an empty stack, between the camera and the player at z 3.5.
        game.reset(); val p = spawn(EntityPlayer(w, "P")); val item = spawn(EntityItem(w, 0.5, 64.0, 2.5, ItemStack.EMPTY))
        try {
            // The pre and model hooks see far depth 0.01 and the post hook sees 1, so the range is
            // narrowed around the player's render and restored afterwards.
            assertEquals(listOf(0.01f, 0.01f, 1f), hooks(p).map { it.second })
            // With Player off, the range stays at 1 through all three hooks.
            Chams.twSet("Player", false); assertEquals(listOf(1f, 1f, 1f), hooks(p).map { it.second })
            // Turning Mob on does not touch a dropped item, whose range also stays 1.
            Chams.twSet("Mob", true); assertEquals(listOf(1f, 1f, 1f), hooks(item).map { it.second })
        } finally { Chams.twReset(); despawn(p, item) }
    }

    @Test
    fun chinaHat() {
        // Above the player's head, seen from behind in third person.
        fun hat(view: Int): Int { mc.gameSettings.thirdPersonView = view; game.renderFrame(); return game.screenshot().getRGB(480, 220) and 0xFFFFFF }
        game.reset(); ChinaHatModule.enable()
        try {
            // renderFrame clears to (0.2, 0.3, 0.5), which is 0x334C80 at 8 bits per channel.
            val sky = 0x334C80 // the game's clear colour
            // Pixel (480, 220) is above the window centre. In third person (view 1) the hat covers
            // it. In first person (view 0), renderFrame skips the view entity, so the pixel stays
            // sky.
            assertNotEquals(sky, hat(1)); assertEquals(sky, hat(0))
        } finally { ChinaHatModule.disable(); mc.gameSettings.thirdPersonView = 0 }
    }

    @Test
    fun renderHooks() {
        game.reset(); val p = spawn(EntityPlayer(w, "P"))
        try {
            assertEquals(listOf("RenderEntityEvent", "ModelRenderActionEvent", "PostRenderEntityEvent"), hooks(p).map { it.first })
            // The centre pixel is white because Game's box model is drawn in colour 1, 1, 1 with
            // texturing off, and the player at z 3.5 fills the centre.
            assertEquals(0xFFFFFF, game.screenshot().getRGB(480, 300) and 0xFFFFFF) // its model drawn
        } finally { despawn(p) }
    }

    @Test
    fun highlight() {
        // The target 3 blocks ahead: its model is drawn plain white, or in the highlight colour at alpha 80.
        game.reset(); val t = spawn(EntityPlayer(w, "T")); var drawn = FloatArray(4)
        // Keeps the GL colour current when the target's model event reaches this listener, for
        // comparison with the expected highlight colour.
        register(Any(), ModelRenderActionEvent::class.java, -100, true, Consumer<ModelRenderActionEvent> { if (it.entity === t) drawn = rgba() })
        // The tick lets AutoCrystal choose its target before the frame is drawn.
        fun middle(): Int { game.tick(); game.renderFrame(); return game.screenshot().getRGB(480, 300) and 0xFFFFFF }
        try {
            assertEquals(0xFFFFFF, middle()); AutoCrystal.enable()
            // The colour at the model hook is white with alpha 80/255, about 0.314, while the
            // centre pixel is no longer plain white.
            assertNotEquals(0xFFFFFF, middle()); assertArrayEquals(floatArrayOf(1f, 1f, 1f, 80 / 255f), drawn, 1e-3f)
            assertSame(t, CrystalSettings.crystalTarget)
            // A friend is not targeted, so the target clears and the model is drawn plain white
            // again.
            FriendList.addFriend(t); assertEquals(0xFFFFFF, middle()); assertNull(CrystalSettings.crystalTarget); FriendList.removeFriend(t)
            // After a frame without the friend, disabling the module still leaves no target.
            middle(); AutoCrystal.disable(); assertNull(CrystalSettings.crystalTarget)
        } finally { AutoCrystal.disable(); despawn(t) }
    }

    @Test
    fun radar() {
        game.reset()
        // Each player is named after its z and placed at that z, and can optionally be marked
        // dead.
        fun pl(z: Double, dead: Boolean = false) = spawn(EntityPlayer(w, "P$z").apply { isDead = dead }, z)
        // 10 and 5 ahead in view; 3 behind the camera; 3 ahead but dead.
        val all = listOf(pl(10.5), pl(5.5), pl(-2.5), pl(3.5, true)); val a = all[1]
        // Three golden apples in the expected survivor's hand, so the entry's copy of the stack
        // can be checked.
        a.setItemStackToSlot(EntityEquipmentSlot.MAINHAND, ItemStack(Items.GOLDEN_APPLE, 3))
        // Range 20 reaches every living player, and Limit with Max Players 1 cuts the list to a
        // single entry.
        PlayerRadarModule.enable(); PlayerRadarModule.twSet("Range", 20f); PlayerRadarModule.twSet("Limit", true); PlayerRadarModule.twSet("Max Players", 1)
        try {
            game.renderFrame(); game.tick()
            // The one entry is the player at z 5.5, because the one at 10.5 is farther, the one at
            // -2.5 is behind the camera and the one at 3.5 is dead.
            val e = PlayerRadarModule.getEntries().single()
            // The entry holds a distinct stack rather than the player's held stack, with the count
            // of 3 kept.
            assertSame(a, e.player); assertNotSame(a.heldItemMainhand, e.hands[0]); assertEquals(3, e.hands[0].count)
        } finally { PlayerRadarModule.twReset(); PlayerRadarModule.disable(); despawn(*all.toTypedArray()) }
    }

    @Test
    fun sideMasks() {
        val dn = SideMask.DOWN or SideMask.NORTH
        assertEquals(7, Integer.bitCount(SideMask.toBoxMask(dn))); assertEquals(1, SideMask.complement(dn))
        // The complement of 63, all six side bits, has 12 set bits, and the complement of UP alone
        // is 0.
        assertEquals(12, Integer.bitCount(SideMask.complement(63))); assertEquals(0, SideMask.complement(SideMask.UP))
        // A new BoxRenderInfo starts with all six sides (63) and colour -1, every bit set.
        val i = BoxRenderInfo(BlockPos(1, 2, 3)); assertEquals(63, i.sides); assertEquals(-1, i.color.argb)
    }

    @Test
    fun pendingBox() {
        // The box's middle, red (r > g) or green (g > r) over the sky.
        fun color(): Int { game.renderFrame(); return game.screenshot().getRGB(480, 390).let { (it shr 16 and 255) - (it shr 8 and 255) } }
        // Delay 0 and the world action queue a pending placement at (0, 64, 3), in front of the
        // player.
        game.reset(); AutoPlace.twSet("Delay", 0); withWorld(PutPendingBlockAction(AutoPlace, BlockPos(0, 64, 3)))
        val pb = AutoPlace.currentPending()!!
        try {
            // With placed set and the module still off, the box shows green, more than 40 below
            // zero.
            pb.placed = true; assertTrue(color() < -40)
            AutoPlace.enable(); assertTrue(color() > 0)
            // The 2 ms sleep lets time pass before the next frame, and the box shows green again.
            pb.placed = false; Thread.sleep(2); assertTrue(color() < -40)
        } finally { AutoPlace.disable(); AutoPlace.twReset(); AutoPlace.pendingMap().clear(); AutoPlace.clearPending() }
    }

    @Test
    fun renderSpace() {
        game.reset(); game.player.setPosition(10.0, 64.0, 5.0)
        fun ticks(): Float { game.renderFrame(); return BoxRenderer.latchedRenderTicks }
        try {
            // While paused, the latched partial ticks come from renderPartialTicksPaused (0.3),
            // not the timer's 0.7.
            mc.isGamePaused = true; mc.renderPartialTicksPaused = 0.3f; mc.timer.renderPartialTicks = 0.7f; assertEquals(0.3f, ticks())
            // toRenderSpace subtracts the camera at the player's (10, 64, 5): 11 - 10 = 1, 64 - 64
            // = 0 and 5 - 5 = 0, so the unit box lands at (1, 0, 0).
            assertEquals(AxisAlignedBB(1.0, 0.0, 0.0, 2.0, 1.0, 1.0), with(McProvider) { AxisAlignedBB(11.0, 64.0, 5.0, 12.0, 65.0, 6.0).toRenderSpace() })
            mc.isGamePaused = false; assertEquals(0.7f, ticks())
        } finally { mc.isGamePaused = false; mc.timer.renderPartialTicks = 0f; game.reset() }
    }

    @Test
    fun gameFields() {
        game.reset(); val pc = mc.playerController
        mc.renderManager.setRenderPosition(10.0, 64.0, 5.0); assertEquals(10.0, mc.renderManager.getRenderPosX2())
        // Moved back to the origin so later frames are drawn from there.
        mc.renderManager.setRenderPosition(0.0, 0.0, 0.0)
        pc.setHitDelay(3); assertEquals(3, pc.getHitDelay()); pc.setHitDelay(0)
        game.player.inventory.currentItem = 2; pc.syncCurrentPlayItem()
        // reset cleared sentPackets, so exactly one held-item packet, for slot 2, is expected.
        assertEquals(listOf(2), game.connection.sentPackets.filterIsInstance<CPacketHeldItemChange>().map { it.slotId })
        // Puts slot 0 back and clears the packet log for later tests.
        game.player.inventory.currentItem = 0; pc.syncCurrentPlayItem(); game.reset()
    }

    @Test
    fun colours() {
        val red = HsvColor(0f, 1f, 1f).toArgb()
        // Full-saturation hue 0 packs to 0xFF0000FF, with red in the high byte and alpha in the
        // low byte, as applyGlColor's (1, 0, 0, 1) bears out.
        assertEquals(0xFF0000FF.toInt(), red.argb); assertEquals(HsvColor(0f, 1f, 1f, 1f), red.toHsv())
        ArgbColor.applyGlColor(red.argb); assertArrayEquals(floatArrayOf(1f, 0f, 0f, 1f), rgba())
        // White at full alpha packs to every bit set, which is -1.
        assertEquals(-1, ArgbColor.rgb(255, 255, 255).argb)
    }

    @Test
    fun textures() {
        assertNull(TextureLoader.loadResource("/none.png"))
        // Four ARGB pixels: opaque red, green at alpha 0x80, opaque blue and opaque white.
        val px = intArrayOf(0xFFFF0000.toInt(), 0x8000FF00.toInt(), 0xFF0000FF.toInt(), -1)
        val f = File.createTempFile("tex", ".png")
        // setRGB with a scan width of 2 fills the 2 by 2 picture row by row.
        ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB).apply { setRGB(0, 0, 2, 2, px, 0, 2) }, "png", f)
        val t = TextureLoader.loadFile(f.path)!!; val bt = ByteTexture(byteArrayOf(1, 2, 3, 4), 4, 1, 0)
        try {
            assertEquals(2, t.width); t.bind()
            // Reads level 0 of the bound texture in the same ARGB packing as px, so a round trip
            // compares equal.
            fun read() = BufferUtils.createIntBuffer(4).also { glGetTexImage(GL_TEXTURE_2D, 0, GL_BGRA, GL_UNSIGNED_INT_8_8_8_8_REV, it) }.let { b -> IntArray(4) { b[it] } }
            assertArrayEquals(px, read())
            // The second upload replaces the first, so reading back gives the reversed pixels.
            TextureUploader.uploadPixels(IntArray(4), GL_RGBA, 2, 2); TextureUploader.uploadPixels(px.reversedArray(), GL_RGBA, 2, 2); assertArrayEquals(px.reversedArray(), read())
            // Loaded textures clamp at the edges, use trilinear minification and carry a -0.5
            // level-of-detail bias.
            assertEquals(GL_CLAMP_TO_EDGE, glGetTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S))
            assertEquals(GL_LINEAR_MIPMAP_LINEAR, glGetTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER))
            assertEquals(-0.5f, glGetTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_LOD_BIAS))
            // The byte texture reads back one byte per texel through the red channel.
            bt.bind(); val bb = BufferUtils.createByteBuffer(4).also { glGetTexImage(GL_TEXTURE_2D, 0, GL_RED, GL_UNSIGNED_BYTE, it) }
            assertEquals(listOf<Byte>(1, 2, 3, 4), List(4) { bb[it] })
        } finally { t.delete(); bt.delete(); f.delete() }
    }

    @Test
    fun shaders() {
        // A licence text is not GLSL, so compiling it as a shader fails.
        val v = "/assets/minecraft/shaders/general/FontRenderer.vsh"; val bad = "/assets/minecraft/fonts/DejaVu-LICENSE.txt"
        val s = ShaderProgram(v, v.replace(".vsh", ".fsh"))
        try {
            GlState.update(s.id); assertEquals(s.id, glGetInteger(GL_CURRENT_PROGRAM))
            // GlState keeps its own record of the program: after GL is switched to 0 behind its
            // back, update with the same id does nothing and GL stays at 0.
            glUseProgram(0); GlState.update(s.id); assertEquals(0, glGetInteger(GL_CURRENT_PROGRAM))
            GlState.use(0); var inside = 0
            // withProgram binds s only for the block, and the program that was current before (0
            // here) is current again afterwards.
            s.withProgram { inside = glGetInteger(GL_CURRENT_PROGRAM) }
            assertEquals(s.id, inside); assertEquals(0, glGetInteger(GL_CURRENT_PROGRAM))
            assertEquals("Failed to compile shader: $bad", assertThrows(IllegalStateException::class.java) { ShaderProgram(bad, v) }.message)
        } finally { s.delete() }
    }

    @Test
    fun fontText() {
        // Samples x 860 to 955 and y 520 to 539, a strip in the lower right corner of the 960 by
        // 540 window.
        fun text(): List<Int> { game.tick(); game.renderFrame(); val img = game.screenshot(); return (520..539).flatMap { y -> (860..955).map { img.getRGB(it, y) } } }
        game.reset()
        val before = text()
        // Two frames with no change give equal pixels, so any later difference comes from the font
        // setting.
        assertEquals(before, text())
        try {
            FontMetrics.twSet("System Font", false); FontMetrics.twSet("Font", FontHolder.Monospaced)
            assertTrue(text() != before, "the text is drawn in the new font")
        } finally { FontMetrics.twReset(); game.tick() }
    }
}
