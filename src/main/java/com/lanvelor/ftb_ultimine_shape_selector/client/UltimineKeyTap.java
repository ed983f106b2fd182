package com.lanvelor.ftb_ultimine_shape_selector.client;

import com.lanvelor.ftb_ultimine_shape_selector.ClientConfig;
import com.lanvelor.ftb_ultimine_shape_selector.FtbUltimineShapeSelector;

import dev.ftb.mods.ftbultimine.client.FTBUltimineClient;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Detects a quick tap of FTB Ultimine's activation key and opens the
 * shape-selection radial. A tap is a press no longer than
 * {@link ClientConfig#TAP_THRESHOLD_MS} during which the attack key was not
 * pressed, and with no screen open when it starts or ends.
 */
@EventBusSubscriber(modid = FtbUltimineShapeSelector.MODID, value = Dist.CLIENT)
public final class UltimineKeyTap {

    private static boolean wasDown;
    private static long pressedAt;
    /**
     * Once set, this stays set until the next fresh press resets it.
     */
    private static boolean disqualified;

    @SubscribeEvent
    static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (FTBUltimineClient.keyBindUltimine == null) return;
        boolean down = FTBUltimineClient.keyBindUltimine.isDown();

        // Our own radial is open: wait for the eventual release, but never fire.
        if (mc.screen instanceof ShapeRadialScreen) {
            // Tracking the key here keeps a key still held after the radial closes from counting
            // as a fresh press. Forcing disqualified means that later release never reopens it.
            wasDown = down;
            disqualified = true;
            return;
        }

        if (down && !wasDown) {
            // Fresh press. A screen already being open means this isn't a
            // clean standalone tap.
            pressedAt = System.currentTimeMillis();
            disqualified = mc.screen != null;
        } else if (down) {
            // Held: attacking while the key is down cancels the tap.
            if (mc.options.keyAttack.isDown()) disqualified = true;
        } else if (wasDown && !disqualified) {
            // Release: fire on a genuine quick tap.
            long held = System.currentTimeMillis() - pressedAt;
            // The held time is measured in wall-clock milliseconds. With a threshold of 200, a 150
            // ms press fires and a 250 ms press does not.
            if (held <= ClientConfig.TAP_THRESHOLD_MS.getAsInt()
                    && mc.screen == null
                    && mc.player != null) {
                mc.setScreen(new ShapeRadialScreen());
            }
        }
        // This is updated on every path except the radial branch, which sets it itself, so press
        // and release edges are seen only once.
        wasDown = down;
    }

    private UltimineKeyTap() {}
}
