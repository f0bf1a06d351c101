// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> KEYBIND_ARRAY = new ArrayList<>();
    private final int keyCode;
    private boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        KEYBIND_ARRAY.add(this);
    }

    /** Sets the pressed state of every binding on this key. */
    public static void setKeyBindState(int keyCode, boolean pressed) {
        if (keyCode != 0) for (KeyBinding k : KEYBIND_ARRAY) if (k.keyCode == keyCode) k.pressed = pressed;
    }

    public boolean isKeyDown() { return pressed; }
    public int getKeyCode() { return keyCode; }
}
