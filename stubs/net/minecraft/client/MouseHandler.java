package net.minecraft.client;

/** Stand-in for Minecraft's mouse handler: its cached cursor position, in window pixels. */
public class MouseHandler {
    private double xpos;
    private double ypos;
}
