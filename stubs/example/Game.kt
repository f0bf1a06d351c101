// Stand-in for the game (Minecraft 1.12.2) and its launcher: the example that runs the mod, and the
// game part that the tests play through. Not shipped with the mod.
package example

import app.core.*
import com.client.epsilon.launch.api.Loadable
import com.client.epsilon.launch.api.SpartanMod
import com.client.epsilon.mixin.mixins.accessor.render.AccessorEntityRenderer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import net.minecraft.block.state.IBlockState
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.gui.ScaledResolution
import net.minecraft.client.model.ModelBase
import net.minecraft.client.multiplayer.PlayerControllerMP
import net.minecraft.client.multiplayer.WorldClient
import net.minecraft.client.network.NetHandlerPlayClient
import net.minecraft.client.network.NetworkPlayerInfo
import net.minecraft.client.renderer.entity.Render
import net.minecraft.client.shader.Framebuffer
import net.minecraft.entity.Entity
import net.minecraft.init.Blocks
import net.minecraft.network.Packet
import net.minecraft.network.play.client.CPacketKeepAlive
import net.minecraft.network.play.client.CPacketPlayer
import net.minecraft.network.play.client.CPacketUseEntity
import net.minecraft.network.play.server.SPacketKeepAlive
import net.minecraft.network.play.server.SPacketPlayerPosLook
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import org.lwjgl.BufferUtils
import org.lwjgl.input.Keyboard
import org.lwjgl.input.Mouse
import org.lwjgl.opengl.Display
import org.lwjgl.opengl.DisplayMode
import org.lwjgl.opengl.GL11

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
        world.blockHook = java.util.function.Consumer { EventBus.post(BoxBounds(it.x, it.y, it.z, it.x, it.y, it.z)) }
        world.entityHook = java.util.function.BiConsumer { e, joined -> EventBus.post(if (joined) EntityJoinEvent(e) else EntityLeaveEvent(e)) }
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
        EventBus.post(WorldEvent())
    }

    /** A block changes: the world's block-update hook tells the mod. */
    fun setBlock(pos: BlockPos, state: IBlockState) = world.setBlockState(pos, state)

    /** The player breaks a block: the game's block-break hook runs before the block turns to air. */
    fun breakBlock(pos: BlockPos) {
        EventBus.post(SideInteraction(pos, EnumFacing.UP, EnumHand.MAIN_HAND))
        setBlock(pos, Blocks.AIR.defaultState)
    }

    /** The player starts using the item in [hand] (eating, drawing a bow...). */
    fun useItem(hand: EnumHand = EnumHand.MAIN_HAND) {
        player.setActiveHand(hand)
        EventBus.post(StartUseItemEvent(hand))
    }

    /** The player hits [entity]: the game's attack hook, then the attack packet. */
    fun attack(entity: Entity) {
        EventBus.post(AttackEntityEvent(entity))
        send(CPacketUseEntity(entity))
    }

    /** The world unloads (a kick or disconnect) or loads again. */
    fun loadWorld(loaded: Boolean) {
        mc.world = if (loaded) world else null
        mc.player = if (loaded) player else null
        if (!loaded) EventBus.post(WorldUnloadEvent())
        EventBus.post(WorldEvent())
    }

    /** Back to the start: player on the floor at (0.5, 64, 0.5), no screen, nothing sent. */
    fun reset() {
        if (mc.world == null) loadWorld(true)
        showScreen(null)
        player.setPosition(0.5, 64.0, 0.5)
        player.onGround = true; player.fallDistance = 0f
        player.rotationYaw = 0f; player.rotationPitch = 0f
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
        mc.currentScreen?.updateScreen()
        if (mc.player != null && mc.world != null) {
            player.prevPosX = player.posX; player.prevPosY = player.posY; player.prevPosZ = player.posZ
            EventBus.post(PreMotionUpdateEvent())
            EventBus.post(InputEvent())
            EventBus.post(UpdateEvent())
            EventBus.post(PlayerInputEvent(player, player.movementInput))
            EventCategory.NO_VOID.postEvent(PlayerUpdateEvent())
            EventBus.post(PreMotionEvent()) // before the motion update
            EventBus.post(ChildEvent(PacketReceive))
            player.ticksExisted++
        }
        EventBus.post(RunTickPostEvent())
    }

    /** The client sends a packet: the mod's send hooks may cancel it. */
    fun send(packet: Packet<*>) = connection.sendPacket(packet)

    /** The send hook: every packet sent, by the game or the mod, passes the mod's send events. */
    private fun sendEvents(packet: Packet<*>): Boolean {
        EventBus.post(PacketEvent(packet, PacketSend))
        val events = listOf(PacketSendEvent(packet), OutboundPacketEvent(packet))
        events.forEach { EventBus.post(it) }
        return events.none { it.isHandled }
    }

    /** A packet arrives from the server: the mod's receive hooks run, then the game handles it unless cancelled. */
    fun receive(packet: Packet<*>) {
        EventBus.post(PacketEvent(packet, PacketReceive))
        val events = listOf(InboundPacketEvent(packet), PacketReceiveEvent(packet))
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
        EventBus.post(ScreenShownEvent(mc.currentScreen))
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
        EventBus.post(DisplayResizeEvent(width, height))
    }

    /** One frame: the world pass, then the 2D pass with the open screen, as the game's renderer does. */
    fun renderFrame(mouseX: Int = 0, mouseY: Int = 0) {
        Display.update()
        val sr = ScaledResolution(mc)
        Mouse.setCursorPosition(mouseX * sr.scaleFactor, mc.displayHeight - (mouseY + 1) * sr.scaleFactor) // the pointer the mod reads
        mc.framebuffer.bindFramebuffer(true) // the game draws each frame into its main framebuffer
        GL11.glClearColor(0.2f, 0.3f, 0.5f, 1f)
        GL11.glDepthMask(true)
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT or GL11.GL_DEPTH_BUFFER_BIT)
        (mc.entityRenderer as AccessorEntityRenderer).invokeSetupCameraTransform(mc.renderPartialTicks, 2)
        GL11.glEnable(GL11.GL_DEPTH_TEST)
        mc.world?.loadedEntityList?.toList()?.forEach { if (it !== mc.renderViewEntity || mc.gameSettings.thirdPersonView > 0) renderEntity(it) }
        EventBus.post(Render3DEvent())
        EventBus.post(RenderWorldEvent())
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT)
        GL11.glMatrixMode(GL11.GL_PROJECTION); GL11.glLoadIdentity()
        GL11.glOrtho(0.0, sr.scaledWidth_double, sr.scaledHeight_double, 0.0, 1000.0, 3000.0)
        GL11.glMatrixMode(GL11.GL_MODELVIEW); GL11.glLoadIdentity()
        GL11.glTranslatef(0f, 0f, -2000f)
        GL11.glDisable(GL11.GL_DEPTH_TEST)
        mc.currentScreen?.drawScreen(mouseX, mouseY, 0f)
        EventBus.post(Render2DEvent())
        GL11.glFinish()
        mc.frameRendered()
    }

    /** The entity renderer: the mod's hooks around the render and around the model, a plain box as the model. */
    private fun renderEntity(e: Entity) {
        val rm = mc.renderManager
        val x = e.posX - rm.renderPosX; val y = e.posY - rm.renderPosY; val z = e.posZ - rm.renderPosZ
        EventBus.post(RenderEntityEvent(e, x, y, z, e.rotationYaw, mc.renderPartialTicks, entityRender))
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS)
        GL11.glDisable(GL11.GL_TEXTURE_2D); GL11.glDisable(GL11.GL_CULL_FACE); GL11.glColor4f(1f, 1f, 1f, 1f)
        val model = ModelRenderActionEvent.ofModel(e, 0f, 0f, e.ticksExisted.toFloat(), 0f, e.rotationPitch, 0.0625f, boxModel)
        EventBus.post(model)
        if (!model.isHandled) model.onUpdate()
        GL11.glPopAttrib()
        EventBus.post(PostRenderEntityEvent(e, x, y, z, e.rotationYaw, mc.renderPartialTicks, entityRender))
    }

    private val entityRender = object : Render<Entity>() {}

    /** Draws the entity's box where it stands, relative to the camera. */
    private val boxModel = object : ModelBase() {
        override fun render(e: Entity, limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scale: Float) {
            val rm = mc.renderManager
            val b = e.entityBoundingBox.offset(-rm.renderPosX, -rm.renderPosY, -rm.renderPosZ)
            GL11.glBegin(GL11.GL_QUADS)
            for (z in doubleArrayOf(b.minZ, b.maxZ)) { GL11.glVertex3d(b.minX, b.minY, z); GL11.glVertex3d(b.maxX, b.minY, z); GL11.glVertex3d(b.maxX, b.maxY, z); GL11.glVertex3d(b.minX, b.maxY, z) }
            for (x in doubleArrayOf(b.minX, b.maxX)) { GL11.glVertex3d(x, b.minY, b.minZ); GL11.glVertex3d(x, b.maxY, b.minZ); GL11.glVertex3d(x, b.maxY, b.maxZ); GL11.glVertex3d(x, b.minY, b.maxZ) }
            for (y in doubleArrayOf(b.minY, b.maxY)) { GL11.glVertex3d(b.minX, y, b.minZ); GL11.glVertex3d(b.maxX, y, b.minZ); GL11.glVertex3d(b.maxX, y, b.maxZ); GL11.glVertex3d(b.minX, y, b.maxZ) }
            GL11.glEnd()
        }
    }

    /** Reads the last frame back from the main framebuffer into a picture, and saves it when a file is given. */
    fun screenshot(file: File? = null): BufferedImage {
        val w = mc.displayWidth; val h = mc.displayHeight
        val buf = BufferUtils.createByteBuffer(w * h * 4)
        mc.framebuffer.bindFramebuffer(false)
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
