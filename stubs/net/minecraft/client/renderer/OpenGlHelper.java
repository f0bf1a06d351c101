// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.renderer;

import java.nio.FloatBuffer;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL20;

public class OpenGlHelper {
    public static int defaultTexUnit = GL13.GL_TEXTURE0;

    public static void glUniformMatrix4(int location, boolean transpose, FloatBuffer matrices) { GL20.glUniformMatrix4(location, transpose, matrices); }
}
