// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.renderer;

import com.client.epsilon.mixin.mixins.accessor.render.AccessorRenderGlobal;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.shader.ShaderGroup;

public class RenderGlobal implements AccessorRenderGlobal {
    /**
     * Never null here and holds no passes; in the game it stays null until built, and when shaders
     * are unsupported.
     */
    private ShaderGroup entityOutlineShader = new ShaderGroup();
    private final Map<Integer, DestroyBlockProgress> damagedBlocks = new HashMap<>();
    private int renderEntitiesStartupCounter = 2, countEntitiesTotal, countEntitiesRendered, countEntitiesHidden;

    @Override public ShaderGroup getEntityOutlineShader() { return entityOutlineShader; }
    @Override public Map<Integer, DestroyBlockProgress> epsilonGetDamagedBlocks() { return damagedBlocks; }
    @Override public Map<Integer, DestroyBlockProgress> getDamagedBlocks() { return damagedBlocks; }
    @Override public int epsilonGetRenderEntitiesStartupCounter() { return renderEntitiesStartupCounter; }
    @Override public void epsilonSetRenderEntitiesStartupCounter(int value) { renderEntitiesStartupCounter = value; }
    @Override public int epsilonGetCountEntitiesTotal() { return countEntitiesTotal; }
    @Override public void epsilonSetCountEntitiesTotal(int value) { countEntitiesTotal = value; }
    @Override public int epsilonGetCountEntitiesRendered() { return countEntitiesRendered; }
    @Override public void epsilonSetCountEntitiesRendered(int value) { countEntitiesRendered = value; }
    @Override public int epsilonGetCountEntitiesHidden() { return countEntitiesHidden; }
    @Override public void epsilonSetCountEntitiesHidden(int value) { countEntitiesHidden = value; }
}
