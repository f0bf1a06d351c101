// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public abstract class Render<T extends Entity> {
    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {}
}
