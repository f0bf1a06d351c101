// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client;

import com.client.epsilon.mixin.mixins.accessor.misc.AccessorMinecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.Timer;

/** The one game instance; the example assigns its public fields. */
public class Minecraft implements AccessorMinecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public static int debugFPS;
    public EntityPlayerSP player;
    public WorldClient world;
    public PlayerControllerMP playerController;
    public GuiScreen currentScreen;
    public GameSettings gameSettings = new GameSettings();
    public RenderManager renderManager = new RenderManager();
    public EntityRenderer entityRenderer = new EntityRenderer();
    public RenderGlobal renderGlobal = new RenderGlobal();
    public ItemRenderer itemRenderer = new ItemRenderer();
    public GuiIngame ingameGUI = new GuiIngame();
    public FontRenderer fontRenderer = new FontRenderer();
    /** Created by the example once a GL context exists. */
    public Framebuffer framebufferMc;
    public int displayWidth = 854, displayHeight = 480;
    public boolean isGamePaused, integratedServerIsRunning;
    public float renderPartialTicksPaused;
    public Entity renderViewEntity;
    private final Timer timer = new Timer(20f);
    private int fpsCounter;
    private long debugUpdateTime;
    private ServerData currentServerData;

    public static Minecraft getMinecraft() { return INSTANCE; }
    public static int getDebugFPS() { return debugFPS; }
    @Override public Timer getTimer() { return timer; }
    public float getRenderPartialTicks() { return isGamePaused ? renderPartialTicksPaused : timer.renderPartialTicks; }
    public ServerData getCurrentServerData() { return currentServerData; }
    public void setServerData(ServerData data) { currentServerData = data; }
    public boolean isSingleplayer() { return integratedServerIsRunning; }
    public boolean isIntegratedServerRunning() { return integratedServerIsRunning; }
    public NetHandlerPlayClient getConnection() { return player == null ? null : player.connection; }
    /**
     * Falls back to the player when no view entity is set, unlike the game, which returns the
     * field as it is.
     */
    public Entity getRenderViewEntity() { return renderViewEntity != null ? renderViewEntity : player; }
    public Framebuffer getFramebuffer() { return framebufferMc; }

    /** Counts a rendered frame; each second the count becomes debugFPS. */
    public void frameRendered() {
        fpsCounter++;
        long now = System.currentTimeMillis();
        if (now >= debugUpdateTime + 1000) {
            debugFPS = fpsCounter;
            fpsCounter = 0;
            debugUpdateTime = now;
        }
    }

    /** Closes the open screen, then opens the new one at the scaled size. */
    public void displayGuiScreen(GuiScreen screen) {
        // A null screen only closes the open one here; the game instead opens the main menu when
        // no world is loaded, or the death screen when the player is dead.
        if (currentScreen != null) currentScreen.onGuiClosed();
        currentScreen = screen;
        if (screen != null) {
            ScaledResolution sr = new ScaledResolution(this);
            screen.setWorldAndResolution(this, sr.getScaledWidth(), sr.getScaledHeight());
        }
    }
}
