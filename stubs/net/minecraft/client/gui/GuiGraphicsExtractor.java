package net.minecraft.client.gui;

import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix3x2fStack;

/** Stand-in for Minecraft's GUI draw list: the pose stack and the draw calls, with no renderer behind them. */
public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {}

    public void fillGradient(int x0, int y0, int x1, int y1, int colorTop, int colorBottom) {}

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {}

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {}
}
