/*
 * Client-side setup that makes the tap threshold loadable and editable in game, with no logic of
 * its own.
 */
package com.lanvelor.ftb_ultimine_shape_selector;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// Client-only entry point: registers the client config and its config screen.
@Mod(value = FtbUltimineShapeSelector.MODID, dist = Dist.CLIENT)
public class FtbUltimineShapeSelectorClient {
    /**
     * NeoForge passes in the ModContainer, and both registrations go through it.
     */
    public FtbUltimineShapeSelectorClient(ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        // NeoForge's generic ConfigurationScreen builds its editing UI from the registered specs,
        // which here hold only the tap threshold.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
