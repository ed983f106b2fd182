package net.minecraft.client.player;

/** Stand-in for Minecraft's client player: only its presence matters here. */
public class LocalPlayer {}
