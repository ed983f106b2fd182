/*
 * Runs the mod through the example host, booted once and shared by all tests. Each test starts
 * from a closed screen, a fresh player, the cursor at the GUI origin, shape 0 and an empty packet
 * log. It then taps the key by setting it down and up across ticks, draws frames, moves the cursor
 * and clicks. The networking stub records each ModeChangedPacket and also moves FTB Ultimine's
 * shape index, so tests can check both the current index and the direction of every step sent.
 */
package com.lanvelor.ftb_ultimine_shape_selector;

import static example.ShapeSelectorExample.MOD;
import static example.ShapeSelectorExample.click;
import static example.ShapeSelectorExample.frame;
import static example.ShapeSelectorExample.mouse;
import static example.ShapeSelectorExample.moveMouse;
import static example.ShapeSelectorExample.tick;
import static example.ShapeSelectorExample.wheelPoint;
import static org.junit.jupiter.api.Assertions.*;

import com.lanvelor.ftb_ultimine_shape_selector.client.ShapeRadialScreen;
import com.lanvelor.ftb_ultimine_shape_selector.client.ShapeSwitcher;

import dev.ftb.mods.ftblibrary.platform.network.Play2ServerNetworking;
import dev.ftb.mods.ftbultimine.client.FTBUltimineClient;
import dev.ftb.mods.ftbultimine.net.ModeChangedPacket;

import example.ShapeSelectorExample;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.FormattedCharSequence;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.lwjgl.glfw.GLFW;

/** What the mod does, run through the start's host: loaded, ticked on a real bus, drawn and clicked. */
class ShapeSelectorTest {
    private static Minecraft mc;

    @BeforeAll
    static void boot() {
        // Booted once because the shape registry and the bus outlive each test; booting again
        // would register the six shapes a second time.
        mc = ShapeSelectorExample.boot();
    }

    @BeforeEach
    void reset() {
        // Going through setScreen lets a wheel left open by the last test run its removed() step.
        mc.setScreen(null);
        mc.player = new LocalPlayer();
        // GUI point (0, 0) is far from the wheel's segments, so no shape is hovered when a test
        // opens it.
        moveMouse(new double[] {0, 0});
        ShapeSwitcher.select(0);
        tick();
        // Cleared after select(0) and the tick, so sentSteps() holds only the steps a test itself
        // causes.
        Play2ServerNetworking.SENT.clear();
    }

    /** Presses FTB Ultimine's key for a tick, runs {@code whileHeld}, and releases it a tick later. */
    private static void tap(Executable whileHeld) throws Throwable {
        // The key is down for two ticks around whileHeld, and the release is seen on a tick of its
        // own, the third.
        FTBUltimineClient.keyBindUltimine.setDown(true);
        tick();
        whileHeld.execute();
        tick();
        FTBUltimineClient.keyBindUltimine.setDown(false);
        tick();
    }

    /** Opens the wheel, hovers {@code segment} for a tick, and checks it was applied live. */
    private static void hover(int segment) throws Throwable {
        tap(() -> {});
        // A radius of 76 GUI pixels lands inside the segment's ring; the frame records the hover
        // and the tick after it applies it.
        moveMouse(wheelPoint(segment, 76));
        frame(new GuiGraphicsExtractor());
        tick();
        assertEquals(segment, ShapeSwitcher.currentIndex());
    }

    private static List<Boolean> sentSteps() {
        // Each packet's flag is one step: true forward, false back.
        return Play2ServerNetworking.SENT.stream().map(p -> ((ModeChangedPacket) p).next()).toList();
    }

    @Test
    void loadRegistersTheClientConfigAndItsScreen() {
        assertSame(ClientConfig.SPEC, MOD.getConfig(ModConfig.Type.CLIENT).orElseThrow());
        Screen screen = MOD.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(MOD, null);
        assertSame(MOD, assertInstanceOf(ConfigurationScreen.class, screen).mod);
    }

    @Test
    void quickTapOpensTheWheel() throws Throwable {
        tap(() -> {});
        assertInstanceOf(ShapeRadialScreen.class, mc.screen);
    }

    @Test
    void onlyACleanQuickTapOpensTheWheel() throws Throwable {
        // Sleeping 50 ms past the configured threshold makes the hold too long to count as a tap.
        tap(() -> Thread.sleep(ClientConfig.TAP_THRESHOLD_MS.getAsInt() + 50L));
        assertNull(mc.screen, "held too long");

        tap(() -> mc.options.keyAttack.setDown(true));
        mc.options.keyAttack.setDown(false);
        assertNull(mc.screen, "attacked while held");

        Screen other = new ConfigurationScreen(MOD, null);
        mc.setScreen(other);
        tap(() -> mc.setScreen(null));
        assertNull(mc.screen, "a screen was open at the press");

        tap(() -> mc.setScreen(other));
        assertSame(other, mc.screen, "a screen was open at the release");
        mc.setScreen(null);

        mc.player = null;
        tap(() -> {});
        assertNull(mc.screen, "no player");
        mc.player = new LocalPlayer();

        tap(() -> {});
        Screen wheel = mc.screen;
        // A second tap while the wheel is open must leave the same wheel in place.
        tap(() -> {});
        assertSame(wheel, mc.screen, "the wheel was open");
        // Closing releases the key the wheel held; that release is no tap.
        click(1);
        tick();
        assertNull(mc.screen, "the wheel just closed");
    }

    @Test
    void wheelDrawsEveryShapeAndKeepsTheHoveredOneOnLeftClick() throws Throwable {
        tap(() -> {});
        assertTrue(FTBUltimineClient.keyBindUltimine.isDown());

        // Radius 0 gives the hub. In the 854x480 window at scale 2 the GUI is 427x240, so the hub
        // is x 213.5 and y min(240, 114) = 114.
        double[] hub = wheelPoint(0, 0);
        assertArrayEquals(hub, mouse(), 1);
        // MouseHandler keeps its cursor in window pixels, so at scale 2 it should hold about twice
        // the hub: (427, 228).
        Field xpos = MouseHandler.class.getDeclaredField("xpos");
        Field ypos = MouseHandler.class.getDeclaredField("ypos");
        xpos.setAccessible(true);
        ypos.setAccessible(true);
        assertEquals(hub[0] * 2, xpos.getDouble(mc.mouseHandler), 2);
        assertEquals(hub[1] * 2, ypos.getDouble(mc.mouseHandler), 2);

        List<String> drawn = new ArrayList<>();
        // Both text overloads are caught, so wrapped names come in as pieces. Names are therefore
        // searched in the joined text, while each badge must be drawn as a whole string.
        frame(new GuiGraphicsExtractor() {
            @Override
            public void text(Font font, String text, int x, int y, int color, boolean shadow) {
                drawn.add(text);
            }

            @Override
            public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
                drawn.add(text.text());
            }
        });
        String all = String.join(" ", drawn);
        for (int i = 0; i < ShapeSwitcher.shapes().size(); i++) {
            assertTrue(drawn.contains(Integer.toString(i + 1)), "badge " + (i + 1));
            assertTrue(all.contains(ShapeSwitcher.shapes().get(i).getDisplayName().getString()), all);
        }

        // Segment 2 of 6 is at an angle of 2π/3, so the point is about (213.5 + 65.8, 114 + 38) =
        // (279.3, 152).
        moveMouse(wheelPoint(2, 76));
        frame(new GuiGraphicsExtractor());
        assertEquals(0, ShapeSwitcher.currentIndex(), "applied on the next tick, not before");
        tick();
        assertEquals(2, ShapeSwitcher.currentIndex());
        click(0);
        assertNull(mc.screen);
        assertEquals(2, ShapeSwitcher.currentIndex());
        assertFalse(FTBUltimineClient.keyBindUltimine.isDown());
    }

    @Test
    void hotbarKeyKeepsItsShape() throws Throwable {
        hover(1);
        // Key 4 is hotbar slot index 3, so shape 3 wins over the hovered shape 1.
        mc.screen.keyPressed(new KeyEvent(GLFW.GLFW_KEY_4));
        assertNull(mc.screen);
        assertEquals(3, ShapeSwitcher.currentIndex());
    }

    @Test
    void rightClickAndTheHubPutBackTheOpeningShape() throws Throwable {
        // Selecting 1 first makes it the shape the wheel opens on, which a right click or a hub
        // click must restore.
        ShapeSwitcher.select(1);
        hover(4);
        click(1);
        assertNull(mc.screen);
        assertEquals(1, ShapeSwitcher.currentIndex());

        tick();
        hover(4);
        moveMouse(wheelPoint(0, 0));
        click(0);
        assertNull(mc.screen);
        assertEquals(1, ShapeSwitcher.currentIndex());
        assertFalse(FTBUltimineClient.keyBindUltimine.isDown());
    }

    @Test
    void selectSendsOneStepPerShape() {
        // From index 0 to 2 the forward way is two steps.
        ShapeSwitcher.select(2);
        assertEquals(List.of(true, true), sentSteps());
        assertEquals(2, ShapeSwitcher.currentIndex());
    }

    @Test
    void selectTakesTheShorterWayRoundAndSkipsNoMoves() {
        // With six shapes, 0 to 5 is one step back, and 5 to 1 is two steps forward past the end
        // (5, 0, 1).
        ShapeSwitcher.select(5);
        ShapeSwitcher.select(1);
        assertEquals(List.of(false, true, true), sentSteps(), "back past the start, then on past the end");
        assertEquals(1, ShapeSwitcher.currentIndex());

        // None of these four calls may add a packet: the same index, an index below 0, one equal
        // to the shape count, and a selectFrom whose from and to match. The log stays at three.
        ShapeSwitcher.select(1);
        ShapeSwitcher.select(-1);
        ShapeSwitcher.select(ShapeSwitcher.shapes().size());
        ShapeSwitcher.selectFrom(3, 3);
        assertEquals(3, Play2ServerNetworking.SENT.size());
    }
}
