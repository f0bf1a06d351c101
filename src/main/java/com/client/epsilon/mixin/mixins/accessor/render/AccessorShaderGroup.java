package com.client.epsilon.mixin.mixins.accessor.render;

import java.util.List;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.client.shader.Shader;

/** Mixin accessor for ShaderGroup's private shader and framebuffer lists. */
public interface AccessorShaderGroup {
    List<Shader> getListShaders();

    List<Framebuffer> getListFramebuffers();
}
