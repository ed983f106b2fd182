package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's options: the attack key and the hotbar keys 1-9. */
public class Options {
    public final KeyMapping keyAttack = new KeyMapping(GLFW.GLFW_MOUSE_BUTTON_LEFT);
    public final KeyMapping[] keyHotbarSlots = new KeyMapping[9];

    public Options() {
        for (int i = 0; i < keyHotbarSlots.length; i++) {
            keyHotbarSlots[i] = new KeyMapping(GLFW.GLFW_KEY_1 + i);
        }
    }
}
