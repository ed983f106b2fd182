package net.minecraft.util;

/** Stand-in for Minecraft's formatted text run: one wrapped line of plain text. */
public record FormattedCharSequence(String text) {}
