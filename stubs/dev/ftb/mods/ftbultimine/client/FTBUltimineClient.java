package dev.ftb.mods.ftbultimine.client;

import dev.ftb.mods.ftbultimine.shape.ShapeRegistry;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

/** Stand-in for FTB Ultimine's client: its key and the shape index it is on. */
public class FTBUltimineClient {
    public static KeyMapping keyBindUltimine = new KeyMapping(GLFW.GLFW_KEY_GRAVE_ACCENT);

    private static final FTBUltimineClient INSTANCE = new FTBUltimineClient();

    private int shapeIdx;

    public static FTBUltimineClient getInstance() {
        return INSTANCE;
    }

    /** The server's answer to a mode change: one shape forward or back, wrapping at the shape count. */
    public void shapeChanged(boolean next) {
        shapeIdx = Math.floorMod(shapeIdx + (next ? 1 : -1), ShapeRegistry.getInstance(true).shapeCount());
    }
}
