package dev.ftb.mods.ftbultimine.api.shape;

import net.minecraft.network.chat.Component;

/** Stand-in for FTB Ultimine's mining shape: only its name is used here. */
public interface Shape {
    Component getDisplayName();
}
