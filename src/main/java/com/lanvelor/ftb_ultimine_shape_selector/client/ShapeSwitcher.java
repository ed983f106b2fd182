package com.lanvelor.ftb_ultimine_shape_selector.client;

import com.lanvelor.ftb_ultimine_shape_selector.FtbUltimineShapeSelector;

import dev.ftb.mods.ftblibrary.platform.network.Play2ServerNetworking;
import dev.ftb.mods.ftbultimine.api.shape.Shape;
import dev.ftb.mods.ftbultimine.client.FTBUltimineClient;
import dev.ftb.mods.ftbultimine.net.ModeChangedPacket;
import dev.ftb.mods.ftbultimine.shape.ShapeRegistry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Switches ftbultimine's shape. Each {@link ModeChangedPacket} moves the shape
 * one step forward or backward, so jumping to a given index is sent as a run
 * of relative packets.
 */
public final class ShapeSwitcher {

    private ShapeSwitcher() {}

    /** The ordered shape list from the client-side registry. */
    public static List<Shape> shapes() {
        // The list is in registry order, which is the index order that shape packets step through.
        ShapeRegistry registry = ShapeRegistry.getInstance(true);
        List<Shape> shapes = new ArrayList<>();
        for (int i = 0; i < registry.shapeCount(); i++) {
            shapes.add(registry.getShape(i));
        }
        return shapes;
    }

    private static Field shapeIdxField;

    /** The index ftbultimine's client is currently on. */
    public static int currentIndex() {
        try {
            // The reflective field lookup is done once and cached for later calls.
            if (shapeIdxField == null) {
                shapeIdxField = FTBUltimineClient.class.getDeclaredField("shapeIdx");
                shapeIdxField.setAccessible(true);
            }
            return shapeIdxField.getInt(FTBUltimineClient.getInstance());
        } catch (ReflectiveOperationException | RuntimeException e) {
            FtbUltimineShapeSelector.LOGGER.warn("Could not read the current Ultimine shape index", e);
            // If the index cannot be read, the switcher falls back to 0 so callers always get a
            // valid index whenever any shape exists.
            return 0;
        }
    }

    /** Jump from the current shape to {@code target}, wrapping in the shorter direction. */
    public static void select(int target) {
        selectFrom(currentIndex(), target);
    }

    /**
     * Jump from the given base index to {@code target}. The radial screen
     * tracks its own base index because hovering applies shapes live while
     * the wheel is open.
     */
    public static void selectFrom(int from, int target) {
        int count = ShapeRegistry.getInstance(true).shapeCount();
        // An out-of-range target is ignored, so no packets are sent for it.
        if (target < 0 || target >= count) {
            return;
        }
        // The forward distance is taken modulo the count. With count 5, from 4 to target 1 is 2
        // steps forward; from 1 to target 4 is 3 forward, so 2 backward is chosen. A tie goes
        // forward.
        int forward = Math.floorMod(target - from, count);
        if (forward == 0) {
            return;
        }
        // Step forward or backward, whichever side is shorter.
        boolean next = forward <= count - forward;
        int steps = next ? forward : count - forward;
        for (int i = 0; i < steps; i++) {
            // One packet is sent per step, so the result is right only if {@code from} matches the
            // shape the server is actually on.
            Play2ServerNetworking.send(new ModeChangedPacket(next));
        }
    }
}
