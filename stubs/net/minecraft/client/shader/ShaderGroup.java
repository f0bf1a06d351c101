// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.shader;

import com.client.epsilon.mixin.mixins.accessor.render.AccessorShaderGroup;
import java.util.ArrayList;
import java.util.List;

public class ShaderGroup implements AccessorShaderGroup {
    private final List<Shader> listShaders = new ArrayList<>();
    private final List<Framebuffer> listFramebuffers = new ArrayList<>();

    @Override public List<Shader> getListShaders() { return listShaders; }
    @Override public List<Framebuffer> getListFramebuffers() { return listFramebuffers; }
}
