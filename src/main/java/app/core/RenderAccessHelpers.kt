package app.core

import com.client.epsilon.mixin.mixins.accessor.render.AccessorDestroyBlockProgress
import com.client.epsilon.mixin.mixins.accessor.render.AccessorEntityRenderer
import com.client.epsilon.mixin.mixins.accessor.render.AccessorItemRenderer
import com.client.epsilon.mixin.mixins.accessor.render.AccessorRenderGlobal
import com.client.epsilon.mixin.mixins.accessor.render.AccessorRenderManager
import com.client.epsilon.mixin.mixins.accessor.render.AccessorShaderGroup
import net.minecraft.client.renderer.DestroyBlockProgress
import net.minecraft.client.renderer.EntityRenderer
import net.minecraft.client.renderer.ItemRenderer
import net.minecraft.client.renderer.RenderGlobal
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.client.shader.Framebuffer
import net.minecraft.client.shader.Shader
import net.minecraft.client.shader.ShaderGroup
import net.minecraft.item.ItemStack

/**
 * Returns the private entity id field of this [DestroyBlockProgress]
 */
fun DestroyBlockProgress.getDestroyEntityId(): Int {
    // Every helper here casts to a mixin accessor interface. The cast throws ClassCastException
    // unless that mixin was applied to the target class, so none of these work before mixins load.
    return (this as AccessorDestroyBlockProgress).epsilonGetEntityID()
}

/**
 * Returns the Private [RenderGlobal.entityOutlineShader] field
 */
fun RenderGlobal.getEntityOutlineShader2(): ShaderGroup {
    return (this as AccessorRenderGlobal).getEntityOutlineShader()
}

/**
 * Returns the private [RenderGlobal.damagedBlocks] field
 */
fun RenderGlobal.getDamagedBlocksMap(): MutableMap<Int, DestroyBlockProgress> {
    // Typed as MutableMap, unlike getDamagedBlocks2, which reads through a different accessor
    // method and returns a read-only Map type.
    return (this as AccessorRenderGlobal).epsilonGetDamagedBlocks()
}

/**
 * Returns the private [RenderGlobal.renderEntitiesStartupCounter] field
 */
fun RenderGlobal.getRenderEntitiesStartupCounter(): Int {
    // Each of these counters has a setter that writes the value straight into the field with no
    // range or sign check.
    return (this as AccessorRenderGlobal).epsilonGetRenderEntitiesStartupCounter()
}

/**
 * Sets the private [RenderGlobal.renderEntitiesStartupCounter] field to the specified value
 */
fun RenderGlobal.setRenderEntitiesStartupCounter(value: Int) {
    (this as AccessorRenderGlobal).epsilonSetRenderEntitiesStartupCounter(value)
}

/**
 * Returns the private [RenderGlobal.countEntitiesTotal] field
 */
fun RenderGlobal.getCountEntitiesTotal(): Int {
    return (this as AccessorRenderGlobal).epsilonGetCountEntitiesTotal()
}


/**
 * Sets the private [RenderGlobal.countEntitiesTotal] field to the specified value
 */
fun RenderGlobal.setCountEntitiesTotal(value: Int) {
    (this as AccessorRenderGlobal).epsilonSetCountEntitiesTotal(value)
}

/**
 * Returns the private [RenderGlobal.countEntitiesRendered] field
 */
fun RenderGlobal.getCountEntitiesRendered(): Int {
    return (this as AccessorRenderGlobal).epsilonGetCountEntitiesRendered()
}

/**
 * Sets the private [RenderGlobal.countEntitiesRendered] field to the specified value
 */
fun RenderGlobal.setCountEntitiesRendered(value: Int) {
    (this as AccessorRenderGlobal).epsilonSetCountEntitiesRendered(value)
}

/**
 * Returns the private [RenderGlobal.countEntitiesHidden] field
 */
fun RenderGlobal.getCountEntitiesHidden(): Int {
    return (this as AccessorRenderGlobal).epsilonGetCountEntitiesHidden()
}

/**
 * Sets the private [RenderGlobal.countEntitiesHidden] field to the specified value
 */
fun RenderGlobal.setCountEntitiesHidden(value: Int) {
    (this as AccessorRenderGlobal).epsilonSetCountEntitiesHidden(value)
}

/**
 * Returns the private [RenderManager.renderPosX] field
 */
fun RenderManager.getRenderPosX2(): Double {
    // getRenderBoundingBox subtracts these three values to move world coordinates into
    // camera-relative space.
    return (this as AccessorRenderManager).getRenderPosX()
}

/**
 * Returns the private [RenderManager.renderPosY] field
 */
fun RenderManager.getRenderPosY2(): Double {
    return (this as AccessorRenderManager).getRenderPosY()
}

/**
 * Returns the private [RenderManager.renderPosZ] field
 */
fun RenderManager.getRenderPosZ2(): Double {
    return (this as AccessorRenderManager).getRenderPosZ()
}

/**
 * Returns the private [RenderManager.renderOutlines] field
 */
fun RenderManager.getRenderOutlines2(): Boolean {
    return (this as AccessorRenderManager).getRenderOutlines()
}

/**
 * Returns the private [ShaderGroup.listShaders] field
 */
fun ShaderGroup.getListShaders2(): MutableList<Shader> {
    // Returned as MutableList, so shaders can be added or removed through it. getListFramebuffers2
    // only exposes a read-only List type.
    return (this as AccessorShaderGroup).getListShaders()
}

/**
 * Returns the private [ShaderGroup.listFramebuffers] field
 */
fun ShaderGroup.getListFramebuffers2(): List<Framebuffer> {
    return (this as AccessorShaderGroup).getListFramebuffers()
}


/**
 * Returns the private [RenderGlobal.damagedBlocks] field
 */
fun RenderGlobal.getDamagedBlocks2(): Map<Int, DestroyBlockProgress> {
    return (this as AccessorRenderGlobal).getDamagedBlocks()
}

/**
 * Returns the private [ItemRenderer.prevEquippedProgressMainHand] field
 */
fun ItemRenderer.getPrevEquippedProgressMainHand2(): Float {
    return (this as AccessorItemRenderer).getPrevEquippedProgressMainHand()
}

/**
 * Returns the private [ItemRenderer.itemStackMainHand] field
 */
fun ItemRenderer.getItemStackMainHand2(): ItemStack {
    // Declared non-null, so an empty hand has to be passed to the setter as an empty stack, not
    // null.
    return (this as AccessorItemRenderer).getItemStackMainHand()
}

/**
 * Sets the private [ItemRenderer.itemStackMainHand] field to the specified value
 */
fun ItemRenderer.setItemStackMainHand2(value: ItemStack) {
    (this as AccessorItemRenderer).setItemStackMainHand(value)
}

/**
 * Returns the private [ItemRenderer.equippedProgressMainHand] field
 */
fun ItemRenderer.getEquippedProgressMainHand2(): Float {
    // The equipped progress setters accept any Float, and nothing here clamps them.
    return (this as AccessorItemRenderer).getEquippedProgressMainHand()
}

/**
 * Sets the private [ItemRenderer.equippedProgressMainHand] field to the specified value
 */
fun ItemRenderer.setEquippedProgressMainHand2(value: Float) {
    (this as AccessorItemRenderer).setEquippedProgressMainHand(value)
}

/**
 * Returns the private [ItemRenderer.equippedProgressOffHand] field
 */
fun ItemRenderer.getEquippedProgressOffHand2(): Float {
    return (this as AccessorItemRenderer).getEquippedProgressOffHand()
}

/**
 * Sets the private [ItemRenderer.equippedProgressOffHand] field to the specified value
 */
fun ItemRenderer.setEquippedProgressOffHand2(value: Float) {
    (this as AccessorItemRenderer).setEquippedProgressOffHand(value)
}

/**
 * Invokes the private [EntityRenderer.setupCameraTransform] function with the specified parameters
 */
fun EntityRenderer.setupCameraTransform(partialTicks: Float, pass: Int) {
    (this as AccessorEntityRenderer).invokeSetupCameraTransform(partialTicks, pass)
}
