// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.renderer;

import com.client.epsilon.mixin.mixins.accessor.render.AccessorDestroyBlockProgress;

public class DestroyBlockProgress implements AccessorDestroyBlockProgress {
    private final int miningPlayerEntId;

    public DestroyBlockProgress(int miningPlayerEntId) { this.miningPlayerEntId = miningPlayerEntId; }
    @Override public int epsilonGetEntityID() { return miningPlayerEntId; }
}
