package dev.ftb.mods.ftbultimine.net;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Stand-in for FTB Ultimine's packet asking the server for the next or the previous shape. */
public record ModeChangedPacket(boolean next) implements CustomPacketPayload {}
