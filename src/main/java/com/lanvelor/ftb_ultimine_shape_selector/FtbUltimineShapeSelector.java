/*
 * Common mod entry point with no setup of its own; it holds the mod id and a logger that the
 * client classes share.
 */
package com.lanvelor.ftb_ultimine_shape_selector;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(FtbUltimineShapeSelector.MODID)
public class FtbUltimineShapeSelector {
    public static final String MODID = "ftb_ultimine_shape_selector";
    public static final Logger LOGGER = LogUtils.getLogger();
}
