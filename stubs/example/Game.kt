// Stand-in for the game (Minecraft 1.12.2) and its launcher: the example that runs the mod, and the
// game part that the tests play through. Not shipped with the mod.
package example

import app.core.*
import com.client.epsilon.launch.api.Loadable
import com.client.epsilon.launch.api.SpartanMod
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import net.minecraft.block.state.IBlockState
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.gui.ScaledResolution
import net.minecraft.client.multiplayer.PlayerControllerMP
import net.minecraft.client.multiplayer.WorldClient
import net.minecraft.client.network.NetHandlerPlayClient
import net.minecraft.client.network.NetworkPlayerInfo
import net.minecraft.client.shader.Framebuffer
import net.minecraft.init.Blocks
import net.minecraft.network.Packet
import net.minecraft.network.play.client.CPacketKeepAlive
import net.minecraft.network.play.client.CPacketPlayer
import net.minecraft.network.play.server.SPacketKeepAlive
import net.minecraft.network.play.server.SPacketPlayerPosLook
import net.minecraft.util.math.BlockPos
import org.lwjgl.BufferUtils
import org.lwjgl.input.Keyboard
import org.lwjgl.input.Mouse
import org.lwjgl.opengl.Display
import org.lwjgl.opengl.DisplayMode
import org.lwjgl.opengl.GL11
import org.lwjgl.util.glu.GLU

/** The launcher's and the game's side: a small world with a player, and the mod's hooks at each point. */
class Game(startClass: String = "app.core.EpsilonMod") {
    val mc: Minecraft = Minecraft.getMinecraft()
    val connection = NetHandlerPlayClient()
    val world = WorldClient()
    val player = EntityPlayerSP(world, "Player", connection)
    val mod: Loadable
    val meta: SpartanMod

    init {
        for (x in -4..4) for (z in -4..4) world.setBlockState(BlockPos(x, 63, z), Blocks.STONE.defaultState)
        player.setPosition(0.5, 64.0, 0.5)
        player.onGround = true
        world.spawnEntity(player)
        connection.playerInfoMap[player.uniqueID] = NetworkPlayerInfo(20)
        connection.sendHook = java.util.function.Predicate { sendEvents(it) }
        mc.world = world
        mc.player = player
        mc.renderViewEntity = player // the game views through the player once the world is loaded
        mc.playerController = PlayerControllerMP(mc, connection)
        mc.integratedServerIsRunning = true
        openDisplay()
        // The launcher: loads the start class, reads its metadata and runs its hooks in order.
        val cls = Class.forName(startClass)
        meta = cls.getAnnotation(SpartanMod::class.java)
        mod = cls.getDeclaredConstructor().newInstance() as Loadable
        mod.preMinecraftInit(); mod.preInit(); mod.postInit(); mod.postMinecraftInit()
    }

    fun setBlock(pos: BlockPos, state: IBlockState) = world.setBlockState(pos, state)

    /** Back to the start: player on the floor at (0.5, 64, 0.5), no screen, nothing sent. */
    fun reset() {
        showScreen(null)
        player.setPosition(0.5, 64.0, 0.5)
        player.onGround = true; player.fallDistance = 0f
        mc.renderViewEntity = player
        connection.sentPackets.clear()
    }

    companion object {
        /** One game per process, as the launcher runs one. */
        val instance by lazy { Game() }
    }

    /** One client tick, with the mod's hooks before, during and after it. */
    fun tick() {
        EventBus.post(RunTickPreEvent())
        EventBus.post(TickEvent())
        EventBus.post(JvmArgCheckC())
        EventBus.post(InputEvent())
        EventBus.post(UpdateEvent())
        EventBus.post(PlayerInputEvent(player, player.movementInput))
        EventCategory.NO_VOID.postEvent(PlayerUpdateEvent())
        player.ticksExisted++
        EventBus.post(RunTickPostEvent())
    }

    /** The client sends a packet: the mod's send hooks may cancel it. */
    fun send(packet: Packet<*>) = connection.sendPacket(packet)

    /** The send hook: every packet sent, by the game or the mod, passes the mod's send events. */
    private fun sendEvents(packet: Packet<*>): Boolean {
        EventBus.post(PacketEvent(packet, ActionState))
        val events = listOf(PacketSendEvent(packet), OutboundPacketEvent(packet))
        events.forEach { EventBus.post(it) }
        return events.none { it.isHandled }
    }

    /** A packet arrives from the server: the mod's receive hooks run, then the game handles it unless cancelled. */
    fun receive(packet: Packet<*>) {
        EventBus.post(PacketEvent(packet, TickCounter))
        val events = listOf(InboundPacketEvent(packet), ChatPacketEvent(packet))
        events.forEach { EventBus.post(it) }
        if (events.any { it.isHandled }) return
        when (packet) {
            is SPacketKeepAlive -> connection.sendPacket(CPacketKeepAlive(packet.id))
            is SPacketPlayerPosLook -> {
                player.setPosition(packet.x, packet.y, packet.z)
                player.rotationYaw = packet.yaw; player.rotationPitch = packet.pitch
                connection.sendPacket(CPacketPlayer.PositionRotation(packet.x, packet.y, packet.z, packet.yaw, packet.pitch, false))
            }
        }
    }

    /** A key goes down: the game posts it to the mod and hands it to the open screen. */
    fun pressKey(key: Int) {
        val screen = mc.currentScreen
        if (screen != null) screen.handleKeyboardInput(Keyboard.getKeyName(key)?.singleOrNull() ?: ' ', key) else EventBus.post(InputEvent(key))
    }

    /** A screen is opened: the mod may replace it before it is shown. */
    fun showScreen(screen: GuiScreen?) {
        val event = ScreenEvent(screen)
        EventBus.post(event)
        mc.displayGuiScreen(event.screen)
        EventBus.post(FixedScreenHolder(mc.currentScreen))
    }

    fun click(x: Int, y: Int, button: Int = 0) {
        mc.currentScreen?.handleMouseInput(x, y, button, true)
        mc.currentScreen?.handleMouseInput(x, y, button, false)
    }

    /** Opens the game window, as the game does before the mod's late hooks. */
    private fun openDisplay(width: Int = 960, height: Int = 540) {
        if (!Display.isCreated()) {
            Display.setDisplayMode(DisplayMode(width, height))
            Display.create()
            GL11.glDepthFunc(GL11.GL_LEQUAL) // as the game sets at start-up: equal depth passes (text drawn over its shadow)
        }
        mc.displayWidth = width; mc.displayHeight = height
        mc.framebufferMc = Framebuffer(width, height, true)
        EventBus.post(IntPair(width, height))
    }

    /** One frame: the world pass, then the 2D pass with the open screen, as the game's renderer does. */
    fun renderFrame(mouseX: Int = 0, mouseY: Int = 0) {
        Display.update()
        val sr = ScaledResolution(mc)
        Mouse.setCursorPosition(mouseX * sr.scaleFactor, mc.displayHeight - (mouseY + 1) * sr.scaleFactor) // the pointer the mod reads
        GL11.glViewport(0, 0, mc.displayWidth, mc.displayHeight)
        GL11.glClearColor(0.2f, 0.3f, 0.5f, 1f)
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT or GL11.GL_DEPTH_BUFFER_BIT)
        GL11.glMatrixMode(GL11.GL_PROJECTION); GL11.glLoadIdentity()
        GLU.gluPerspective(70f, mc.displayWidth.toFloat() / mc.displayHeight, 0.05f, 256f)
        GL11.glMatrixMode(GL11.GL_MODELVIEW); GL11.glLoadIdentity()
        GL11.glEnable(GL11.GL_DEPTH_TEST)
        EventBus.post(Render3DEvent())
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT)
        GL11.glMatrixMode(GL11.GL_PROJECTION); GL11.glLoadIdentity()
        GL11.glOrtho(0.0, sr.scaledWidth_double, sr.scaledHeight_double, 0.0, 1000.0, 3000.0)
        GL11.glMatrixMode(GL11.GL_MODELVIEW); GL11.glLoadIdentity()
        GL11.glTranslatef(0f, 0f, -2000f)
        GL11.glDisable(GL11.GL_DEPTH_TEST)
        EventBus.post(SizeHolder())
        mc.currentScreen?.drawScreen(mouseX, mouseY, 0f)
        EventBus.post(ResolutionEvent2())
        GL11.glFinish()
    }

    /** Reads the last frame back into a picture, and saves it when a file is given. */
    fun screenshot(file: File? = null): BufferedImage {
        val w = mc.displayWidth; val h = mc.displayHeight
        val buf = BufferUtils.createByteBuffer(w * h * 4)
        GL11.glReadBuffer(GL11.GL_BACK)
        GL11.glReadPixels(0, 0, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buf)
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until h) for (x in 0 until w) {
            val i = (x + (h - 1 - y) * w) * 4
            img.setRGB(x, y, (buf[i].toInt() and 255 shl 16) or (buf[i + 1].toInt() and 255 shl 8) or (buf[i + 2].toInt() and 255))
        }
        file?.let { ImageIO.write(img, "png", it) }
        return img
    }
}

/** Runs the launcher and a short game, and prints what the mod did. */
fun main(args: Array<String>) {
    val game = Game()
    println("Loaded ${game.meta.name} ${game.meta.version}")
    ModuleManager.modules.forEach { println("module ${it.name} [${it.category}] ${if (it.isEnabled) "on" else "off"}") }
    NoFallModule.enable()
    game.player.fallDistance = 3f
    repeat(3) { game.tick() }
    game.receive(SPacketKeepAlive(42))
    game.send(CPacketPlayer(false))
    game.connection.sentPackets.forEach { println("sent ${it.javaClass.simpleName}") }
    game.mc.ingameGUI.chatGUI.chatLines.forEach { println("chat $it") }
    game.pressKey(Keyboard.KEY_RSHIFT)
    println("screen ${game.mc.currentScreen?.javaClass?.simpleName}")
    if (args.isNotEmpty()) {
        // A small GUI scale, so every category window fits in the example's window.
        game.mc.gameSettings.guiScale = 1
        repeat(3) { game.renderFrame(120, 40) }
        game.screenshot(File(args[0]))
        println("frame saved to ${args[0]}")
    }
    System.exit(0)
}
