package com.lanvelor.ftb_ultimine_shape_selector.client;

import com.mojang.blaze3d.platform.Window;
import com.lanvelor.ftb_ultimine_shape_selector.FtbUltimineShapeSelector;

import dev.ftb.mods.ftbultimine.api.shape.Shape;
import dev.ftb.mods.ftbultimine.client.FTBUltimineClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

import org.lwjgl.glfw.GLFW;

/**
 * The radial wheel: one segment per ftbultimine shape plus a center hub that
 * closes it. Hovering applies the hovered shape live; left click or a hotbar
 * key commits it. Right click or the center hub closes the wheel and restores
 * the shape that was active when it opened.
 */
public class ShapeRadialScreen extends Screen {

    private static final float R_OUT = 112f;
    private static final float R_IN = 40f;
    private static final float R_HUB = 32f;
    private static final float GAP = 3.5f;
    private static final float ARC_STEP = 0.045f;
    private static final int MAX_NUMBERED = 9;
    private static final float OPEN_MS = 140f;

    private static final int ACCENT = rgb(72, 190, 255);
    private static final int ACCENT_DEEP = rgb(34, 92, 170);

    private final List<Shape> shapes;
    /**
     * The index active when the wheel opened; a cancelled wheel sends the shape back here.
     */
    private final int original;
    /**
     * The index the server was last moved to. Shape packets are relative, so every later jump
     * starts from this value.
     */
    private int applied;
    private int hover = -1;
    private boolean hoverCenter;
    /**
     * Set only by choose(), which tells removed() to keep the shape instead of restoring it.
     */
    private boolean chosen;
    /** The cursor is warped to the hub once, when the wheel opens. */
    private boolean cursorCentered;
    /**
     * Per-segment hover highlight from 0 to 1, eased toward the current hover each frame.
     */
    private final float[] hoverAnim;
    private float centerAnim;
    private final long openedAt;
    private long lastFrame;

    public ShapeRadialScreen() {
        super(Component.empty());
        this.shapes = ShapeSwitcher.shapes();
        this.original = ShapeSwitcher.currentIndex();
        this.applied = this.original;
        this.hoverAnim = new float[this.shapes.size()];
        this.openedAt = System.currentTimeMillis();
        this.lastFrame = this.openedAt;
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    @Override
    protected void init() {
        holdUltimineKey();
        layoutLabels();
        // init() runs again on every resize; the flag keeps a resize from yanking the cursor back
        // to the hub.
        if (!cursorCentered) {
            cursorCentered = true;
            centerCursor();
        }
    }

    /**
     * Warps the cursor to the hub so hovering starts from the dead zone
     * instead of wherever the cursor happened to sit. The warped position is
     * also written into MouseHandler's private xpos/ypos.
     */
    private void centerCursor() {
        if (minecraft == null) {
            return;
        }
        Window window = minecraft.getWindow();
        // GUI-scaled coordinates converted to window pixels, e.g. at GUI scale 4 a center x of 240
        // becomes 960.
        double px = cx() * window.getScreenWidth() / window.getGuiScaledWidth();
        double py = cy() * window.getScreenHeight() / window.getGuiScaledHeight();
        GLFW.glfwSetCursorPos(window.handle(), px, py);

        // Keep MouseHandler's cached position in sync with the warp.
        try {
            for (String name : new String[] {"xpos", "ypos"}) {
                Field field = MouseHandler.class.getDeclaredField(name);
                field.setAccessible(true);
                field.setDouble(minecraft.mouseHandler, name.equals("xpos") ? px : py);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            FtbUltimineShapeSelector.LOGGER.debug("Could not sync mouse position", e);
        }
    }

    @Override
    public void tick() {
        // Re-assert the hold every tick while the wheel is open.
        holdUltimineKey();

        // A hovered segment is applied at most once per tick, not once per frame, which limits the
        // packet rate.
        if (hover >= 0 && hover != applied) {
            ShapeSwitcher.selectFrom(applied, hover);
            applied = hover;
        }
    }

    @Override
    public void removed() {
        // A cancelled wheel moves from whatever was applied last back to the original index.
        if (!chosen && applied != original) {
            ShapeSwitcher.selectFrom(applied, original);
        }
        // Always release the Ultimine key when the wheel closes.
        FTBUltimineClient.keyBindUltimine.setDown(false);
    }

    private static void holdUltimineKey() {
        FTBUltimineClient.keyBindUltimine.setDown(true);
    }

    // ---- geometry ----

    private float cx() {
        return this.width / 2f;
    }

    /**
     * The wheel is centered below the screen middle, but never closer than
     * R_OUT + 14 to the bottom edge.
     */
    private float cy() {
        // The wheel sits 120 below the middle, but is raised on short screens. At height 360:
        // min(300, 360 - 126) = 234.
        float lowered = this.height / 2f + 120f;
        float minBelow = R_OUT + 14f;
        return Math.min(lowered, this.height - minBelow);
    }

    private float step() {
        // With no shapes the divisor is 1, which avoids dividing by zero.
        return (float) (Math.PI * 2f) / Math.max(1, this.shapes.size());
    }

    /** Center angle of segment {@code i}; 0 is screen-up, increasing clockwise. */
    private float segMid(int i) {
        return i * step();
    }

    private void updateHover(double mx, double my) {
        double dx = mx - cx();
        double dy = my - cy();
        double dist = Math.sqrt(dx * dx + dy * dy);
        this.hoverCenter = dist < R_HUB;
        // Hover is recomputed from scratch on every call, so leaving the ring clears it.
        this.hover = -1;
        // A 2px band just outside the hub hovers nothing, and so does anything more than 6px past
        // the rim.
        if (dist < R_HUB + 2 || dist > R_OUT + 6 || this.shapes.isEmpty()) {
            return;
        }
        // angle: 0 = screen-up, increasing clockwise to the right.
        double a = Math.atan2(dx, -dy);
        if (a < 0) {
            a += Math.PI * 2;
        }
        // Half a step is added so each segment is centered on its angle. With 4 shapes and a = 0.9
        // rad: floor((0.9 + 0.785) / 1.571) = 1. Angles just below 2π give n, which the modulo
        // wraps to 0.
        this.hover = (int) Math.floor((a + step() / 2f) / step()) % this.shapes.size();
    }

    // ---- render ----

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float partialTick) {
        updateHover(mx, my);

        long now = System.currentTimeMillis();
        // dt is capped at 0.1 s so a stalled frame does not make the animations jump.
        float dt = Math.min(0.1f, (now - this.lastFrame) / 1000f);
        this.lastFrame = now;

        float t = Mth.clamp((now - this.openedAt) / OPEN_MS, 0f, 1f);
        // This is an ease-out cubic; halfway through the 140 ms open (t = 0.5) it is already
        // 0.875.
        float ease = 1f - (float) Math.pow(1f - t, 3);
        // Each frame closes a fraction k of the gap to the target. At 60 fps k is about 0.27, and
        // it is capped at 1 so the highlight never overshoots.
        float k = Math.min(1f, dt * 16f);
        for (int i = 0; i < this.hoverAnim.length; i++) {
            this.hoverAnim[i] += ((i == this.hover ? 1f : 0f) - this.hoverAnim[i]) * k;
        }
        this.centerAnim += ((this.hoverCenter ? 1f : 0f) - this.centerAnim) * k;

        // The wheel grows from 90% to full size as it opens.
        float scale = 0.9f + 0.1f * ease;
        float cx = cx();
        float cy = cy();
        float rOut = R_OUT * scale;
        float rIn = R_IN * scale;
        float rHub = R_HUB * scale;
        int n = this.shapes.size();
        float half = step() / 2f;
        int a255 = Math.round(255f * ease);

        shadow(g, cx, cy, rOut, ease);

        // segments: one gradient band per slice, blending from idle to hot colors by hover.
        for (int i = 0; i < n; i++) {
            float h = this.hoverAnim[i];
            float a0 = segMid(i) - half;
            float a1 = segMid(i) + half;

            int innerBase = argb(Math.round(a255 * 0.84f), 14, 18, 26);
            int outerBase = argb(Math.round(a255 * 0.66f), 22, 28, 40);
            int innerHot = argb(Math.round(a255 * 0.9f), ACCENT_DEEP >> 16 & 255, ACCENT_DEEP >> 8 & 255,
                    ACCENT_DEEP & 255);
            int outerHot = argb(Math.round(a255 * 0.72f), ACCENT >> 16 & 255, ACCENT >> 8 & 255, ACCENT & 255);
            arcBand(g, cx, cy, rIn, rOut - 3f, a0, a1, GAP, lerpColor(innerBase, innerHot, h),
                    lerpColor(outerBase, outerHot, h));

            // outer rim: idle neutral, accent when hovered
            int rimIdle = argb(Math.round(a255 * 0.35f), 120, 140, 170);
            int rimHot = argb(255 * a255, 170, 225, 255);
            arcBand(g, cx, cy, rOut - 3f, rOut, a0, a1, GAP, lerpColor(rimIdle, rimHot, h),
                    lerpColor(rimIdle, rimHot, h));
        }

        // hub
        int hubIn = lerpColor(argb(Math.round(255f * 0.95f * ease), 24, 28, 38),
                argb(Math.round(255f * 0.95f * ease), 120, 40, 48), this.centerAnim);
        int hubOut = lerpColor(argb(Math.round(255f * 0.95f * ease), 10, 12, 18),
                argb(Math.round(255f * 0.95f * ease), 70, 22, 30), this.centerAnim);
        int hubRim = lerpColor(argb(Math.round(255f * 0.9f * ease), 150, 170, 200), argb(a255, 255, 130, 140),
                this.centerAnim);
        disk(g, cx, cy, rHub, hubIn, hubOut);
        // The hub rim uses no gap, so it is drawn as a closed ring.
        arcBand(g, cx, cy, rHub - 2f, rHub, 0, (float) (Math.PI * 2), 0, hubRim, hubRim);
        // a small "x"
        int cross = argb(a255, 235, 240, 250);
        float x = 6f * scale;
        line(g, cx, cy, -x, -x, x, x, 2.2f, cross);
        line(g, cx, cy, -x, x, x, -x, 2.2f, cross);

        // numbering badges just outside the inner radius of each segment
        float badgeR = rIn + 10f * scale;
        // Badges are drawn only for the first nine segments, one per hotbar key.
        for (int i = 0; i < Math.min(n, MAX_NUMBERED); i++) {
            float bx = cx + Mth.sin(segMid(i)) * badgeR;
            float by = cy - Mth.cos(segMid(i)) * badgeR;
            boolean isOriginal = i == this.original;
            float h = this.hoverAnim[i];
            int fill = isOriginal
                    ? lerpColor(argb(230, 40, 120, 190),
                            argb(255, ACCENT >> 16 & 255, ACCENT >> 8 & 255, ACCENT & 255), h)
                    : lerpColor(argb(Math.round(255f * 0.85f * ease), 8, 10, 16),
                            argb(255, ACCENT >> 16 & 255, ACCENT >> 8 & 255, ACCENT & 255), h * 0.9f);
            disk(g, bx, by, 6.5f * scale, fill, fill);
            arcBand(g, bx, by, 5.4f * scale, 6.5f * scale, 0, (float) (Math.PI * 2), 0,
                    argb(Math.round(255f * 0.7f * ease), 180, 205, 235),
                    argb(Math.round(255f * 0.7f * ease), 180, 205, 235));
        }

        drawText(g, ease);
    }

    /**
     * Fills a ring segment as a fan of small angular steps. Each step is a
     * gradient rect rotated so its middle angle points along the radius, so the
     * gradient runs from {@code colIn} at the inner radius to {@code colOut}
     * at the outer one.
     */
    private static void arcBand(GuiGraphicsExtractor g, float cx, float cy, float rIn, float rOut,
            float a0, float a1, float gap, int colIn, int colOut) {
        if (rOut <= rIn || a1 <= a0) {
            return;
        }
        float rMid = (rIn + rOut) / 2f;
        // The pixel gap is turned into an angle at the middle radius. For a segment band, rMid =
        // (40 + 109) / 2 = 74.5, so 3.5 / 2 / 74.5 ≈ 0.0235 rad is trimmed from each side.
        float gapA = Math.max(0f, gap / 2f / rMid);
        a0 += gapA;
        a1 -= gapA;
        if (a1 <= a0) {
            return;
        }
        // A full circle uses ceil(2π / 0.045) = 140 steps; a sliver still gets at least one.
        int segs = Math.max(1, Mth.ceil((a1 - a0) / ARC_STEP));
        for (int s = 0; s < segs; s++) {
            float t0 = (float) s / segs;
            float t1 = (float) (s + 1) / segs;
            float sa = Mth.lerp(t0, a0, a1);
            float ea = Mth.lerp(t1, a0, a1);
            float mid = (sa + ea) / 2f;
            // half-width taken at the outer radius so neighbors overlap → no seams
            float hw = rOut * (float) Math.sin((ea - sa) / 2f);
            g.pose().pushMatrix();
            g.pose().translate(cx, cy);
            // The rect spans +y, which is screen-down. Rotating by mid - π turns +y toward angle
            // mid, where 0 is up, so rIn and rOut land along the radius.
            g.pose().rotate(mid - (float) Math.PI);
            g.fillGradient(Math.round(-hw), Math.round(rIn + 0.5f), Math.round(hw), Math.round(rOut + 0.5f),
                    colIn, colOut);
            g.pose().popMatrix();
        }
    }

    private static void disk(GuiGraphicsExtractor g, float cx, float cy, float r, int colIn, int colOut) {
        arcBand(g, cx, cy, 0, r, 0, (float) (Math.PI * 2), 0, colIn, colOut);
    }

    private static void shadow(GuiGraphicsExtractor g, float cx, float cy, float rOut, float ease) {
        for (int i = 0; i < 3; i++) {
            // The three shadow rings get alpha 41, 28 and 15 at full ease, fading outward.
            int a = Math.round((0.16f - i * 0.05f) * 255 * ease);
            arcBand(g, cx, cy, rOut + 2 + i * 2f, rOut + 5 + i * 2f, 0, (float) (Math.PI * 2), 0,
                    argb(a, 0, 0, 0), argb(a, 0, 0, 0));
        }
    }

    private static void line(GuiGraphicsExtractor g, float cx, float cy, float dx0, float dy0, float dx1, float dy1,
            float thickness, int color) {
        float dx = dx1 - dx0;
        float dy = dy1 - dy0;
        float len = Mth.sqrt(dx * dx + dy * dy);
        if (len < 1e-4f) {
            return;
        }
        g.pose().pushMatrix();
        g.pose().translate(cx, cy);
        g.pose().rotate((float) Math.atan2(dy, dx));
        g.fill(Math.round(-len / 2f), Math.round(-thickness / 2f), Math.round(len / 2f),
                Math.round(thickness / 2f), color);
        g.pose().popMatrix();
    }

    private void drawText(GuiGraphicsExtractor g, float ease) {
        int alpha = Math.round(255f * ease);
        // Text is skipped while the wheel is still nearly transparent at the start of the open
        // animation.
        if (alpha < 6) {
            return;
        }
        for (int i = 0; i < this.shapes.size(); i++) {
            float a = segMid(i);
            float h = this.hoverAnim[i];

            // badge numbers, capped at nine to match the hotbar keys
            if (i < MAX_NUMBERED) {
                String num = Integer.toString(i + 1);
                float bx = cx() + Mth.sin(a) * 50f;
                float by = cy() - Mth.cos(a) * 50f;
                int col = i == this.original || h > 0.5f ? 0xFFFFFF : 0xB8C4D6;
                g.text(font, num, Math.round(bx - font.width(num) / 2f),
                        Math.round(by - font.lineHeight / 2f + 1), withAlpha(col, alpha), false);
            }

            // label
            Label l = this.labels.get(i);
            int lineH = font.lineHeight + 1;
            int col = lerpRgb(0xDCE4F0, 0xFFFFFF, h);
            g.pose().pushMatrix();
            g.pose().translate(l.x, l.y);
            g.pose().scale(l.s, l.s);
            // The first line starts half the block height above the anchor, so a multi-line label
            // stays centered on it.
            float y = -(l.lines().size() * lineH) / 2f;
            for (FormattedCharSequence line : l.lines()) {
                g.text(font, line, Math.round(-font.width(line) / 2f), Math.round(y),
                        withAlpha(col, alpha), true);
                y += lineH;
            }
            g.pose().popMatrix();

        }
    }

    private record Label(List<FormattedCharSequence> lines, float x, float y, float s) {}

    private List<Label> labels = List.of();

    private void layoutLabels() {
        // Labels are cleared first, so nothing stale is drawn if layout is reached before fonts
        // are ready.
        this.labels = List.of();

        // Pass 1: the largest scale at which every label fits somewhere, tried
        // from 1.0 down. A uniform size keeps the labels looking as one set.
        for (float scale = 1.0f; scale >= 0.7f; scale -= 0.05f) {
            List<Label> attempt = new ArrayList<>();
            boolean allFit = true;
            for (int i = 0; i < this.shapes.size(); i++) {
                Label l = fitLabel(i, scale);
                if (l == null) {
                    allFit = false;
                    break;
                }
                attempt.add(l);
            }
            if (allFit) {
                this.labels = attempt;
                return;
            }
        }

        // Pass 2: nothing fits. Every label is drawn small without collision
        // care: an overlap is better than a missing name.
        List<Label> fallback = new ArrayList<>();
        for (int i = 0; i < this.shapes.size(); i++) {
            float a = segMid(i);
            // The fallback wraps at 90 units and places every label at radius 82, whether or not
            // it fits its slot.
            fallback.add(new Label(this.font.split(this.shapes.get(i).getDisplayName(), 90),
                    cx() + Mth.sin(a) * 82f, cy() - Mth.cos(a) * 82f, 0.7f));
        }
        this.labels = fallback;
    }

    /** Radii tried for each label, nearest the segment middle first. */
    private static final float[] LABEL_RADII = {84f, 88f, 80f, 92f, 76f, 96f, 72f};

    /** The label for segment {@code i} at the layout scale {@code s}, or null. */
    private Label fitLabel(int i, float s) {
        float a = segMid(i);
        Component name = this.shapes.get(i).getDisplayName();
        int lineH = font.lineHeight + 1;

        // The widest unbreakable token; nothing narrower than it can hold the name.
        int longestWord = 0;
        for (String word : name.getString().split("\\s+")) {
            longestWord = Math.max(longestWord, font.width(word));
        }

        // At each radius, wrap widths are tried from 84 down to 24 in steps of 4 before moving to
        // the next radius.
        for (float r : LABEL_RADII) {
            for (int maxW = 84; maxW >= 24; maxW -= 4) {
                // maxW is in screen pixels and the text is measured unscaled, so it is divided by
                // s. At s = 0.8, a width of 84 allows 105 unscaled pixels.
                if (longestWord > maxW / s) {
                    continue; // this width would wrap mid-word
                }
                List<FormattedCharSequence> lines = font.split(name, Math.round(maxW / s));
                float w = 0;
                for (FormattedCharSequence line : lines) {
                    w = Math.max(w, font.width(line));
                }
                w *= s;
                float hgt = lines.size() * lineH * s;
                float lx = cx() + Mth.sin(a) * r;
                float ly = cy() - Mth.cos(a) * r;
                if (boxFits(i, lx, ly, w, hgt)) {
                    return new Label(lines, lx, ly, s);
                }
            }
        }
        // Null here makes layoutLabels try the next smaller scale.
        return null;
    }

    /**
     * Whether a label box centered at ({@code lx}, {@code ly}) stays inside the
     * wheel and inside this segment's angular slot, and keeps clear of the
     * segment's number badge and the center hub.
     */
    private boolean boxFits(int i, float lx, float ly, float w, float h) {
        float segAngle = segMid(i);
        float halfAngle = step() / 2f;
        // The box is padded by 2px horizontally and 1px vertically before the checks.
        float hw = w / 2f + 2f;
        float hh = h / 2f + 1f;

        // Wheel bounds and slot bounds: checking the four corners covers both.
        for (int sx = -1; sx <= 1; sx += 2) {
            for (int sy = -1; sy <= 1; sy += 2) {
                float px = lx + sx * hw - cx();
                float py = ly + sy * hh - cy();
                float dist = Mth.sqrt(px * px + py * py);
                if (dist > R_OUT - 5f) {
                    return false; // reaches past the wheel
                }
                float ang = (float) Math.atan2(px, -py);
                // The angular distance from the segment center is wrapped into 0 to π, so segments
                // that straddle screen-up compare correctly.
                float diff = Math.abs(Mth.wrapDegrees((ang - segAngle) * Mth.RAD_TO_DEG)) * Mth.DEG_TO_RAD;
                // Keep a 3.75px margin from the angular edges of this slot.
                if (diff > halfAngle - 3.75f / dist) {
                    return false;
                }
            }
        }

        // Off the number badge and the center hub.
        if (i < MAX_NUMBERED) {
            float bx = cx() + Mth.sin(segAngle) * 50f;
            float by = cy() - Mth.cos(segAngle) * 50f;
            // point-to-box distance against the badge radius
            float nearX = Mth.clamp(bx, lx - hw, lx + hw);
            float nearY = Mth.clamp(by, ly - hh, ly + hh);
            float ddx = bx - nearX;
            float ddy = by - nearY;
            if (ddx * ddx + ddy * ddy < 64.0f) { // 8px around the 6.5px disk
                return false;
            }
        }
        // The hub check applies to every segment, numbered or not.
        float nearX = Mth.clamp(cx(), lx - hw, lx + hw);
        float nearY = Mth.clamp(cy(), ly - hh, ly + hh);
        float hx = cx() - nearX;
        float hy = cy() - nearY;
        if (hx * hx + hy * hy < 43f * 43f) { // at least 43px from the center, clear of the 32px hub
            return false;
        }

        return true;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Hover is recomputed from the click position, because the last frame may have seen a
        // different cursor position.
        updateHover(event.x(), event.y());
        int button = event.button();
        if (button == 0 && this.hover >= 0) {
            choose(this.hover);
            return true;
        }
        // A right click closes from anywhere. A left click in the dead band, or outside the wheel,
        // falls through to the parent screen.
        if (button == 1 || (button == 0 && this.hoverCenter)) {
            this.onClose();
            return true;
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // minecraft is null until the screen is initialised, and then the hotbar keys are ignored.
        if (this.minecraft != null) {
            // The bindings (not raw scan codes) so a rebound 1-9 selects too.
            KeyMapping[] hotbar = this.minecraft.options.keyHotbarSlots;
            // Hotbar keys are limited to the number of shapes, the nine badges and the number of
            // hotbar bindings.
            for (int i = 0; i < Math.min(MAX_NUMBERED, Math.min(this.shapes.size(), hotbar.length)); i++) {
                if (hotbar[i].matches(event)) {
                    choose(i);
                    return true;
                }
            }
        }
        return super.keyPressed(event);
    }

    private void choose(int index) {
        if (index != this.applied) {
            ShapeSwitcher.selectFrom(this.applied, index);
            this.applied = index;
        }
        // Set before onClose() so that removed() sees the choice and does not restore the
        // original.
        this.chosen = true;
        this.onClose();
    }

    // ---- color helpers ----

    private static int rgb(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }

    private static int argb(int a, int r, int g, int b) {
        // Each channel is clamped to 0 to 255, so out-of-range inputs saturate instead of bleeding
        // into other channels.
        return Mth.clamp(a, 0, 255) << 24 | Mth.clamp(r, 0, 255) << 16 | Mth.clamp(g, 0, 255) << 8
                | Mth.clamp(b, 0, 255);
    }

    private static int withAlpha(int rgb, int a) {
        // Alpha is floored at 4.
        return Mth.clamp(a, 4, 255) << 24 | (rgb & 0xFFFFFF);
    }

    private static int lerpRgb(int a, int b, float t) {
        return rgb(Math.round(Mth.lerp(t, a >> 16 & 255, b >> 16 & 255)),
                Math.round(Mth.lerp(t, a >> 8 & 255, b >> 8 & 255)),
                Math.round(Mth.lerp(t, a & 255, b & 255)));
    }

    private static int lerpColor(int a, int b, float t) {
        // An unsigned shift is used because alpha of 128 or more makes the int negative, and a
        // signed shift would give a negative alpha.
        return argb(Math.round(Mth.lerp(t, a >>> 24, b >>> 24)),
                Math.round(Mth.lerp(t, a >> 16 & 255, b >> 16 & 255)),
                Math.round(Mth.lerp(t, a >> 8 & 255, b >> 8 & 255)),
                Math.round(Mth.lerp(t, a & 255, b & 255)));
    }
}
