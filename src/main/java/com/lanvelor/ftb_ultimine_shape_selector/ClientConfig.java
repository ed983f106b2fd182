/*
 * Defines one client setting: an integer millisecond threshold that defaults to 250 and is bounded
 * from 50 to 2000.
 */
package com.lanvelor.ftb_ultimine_shape_selector;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Client-only settings. */
public final class ClientConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue TAP_THRESHOLD_MS = BUILDER
            .comment("A press of the Ultimine key shorter than this many milliseconds counts as a tap and opens the shape radial.")
            .defineInRange("tapThresholdMs", 250, 50, 2000);

    /**
     * Built after the define above, because static initializers run in textual order.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    private ClientConfig() {}
}
