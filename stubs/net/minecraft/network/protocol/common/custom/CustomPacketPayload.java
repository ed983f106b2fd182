package net.minecraft.network.protocol.common.custom;

/** Stand-in for Minecraft's custom packet payload: a marker for what mods send. */
public interface CustomPacketPayload {}
