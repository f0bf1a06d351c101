// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.renderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class GLAllocation {
    public static ByteBuffer createDirectByteBuffer(int capacity) { return ByteBuffer.allocateDirect(capacity).order(ByteOrder.nativeOrder()); }
    public static IntBuffer createDirectIntBuffer(int capacity) { return createDirectByteBuffer(capacity << 2).asIntBuffer(); }
    public static FloatBuffer createDirectFloatBuffer(int capacity) { return createDirectByteBuffer(capacity << 2).asFloatBuffer(); }
}
