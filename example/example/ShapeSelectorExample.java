package example;

import com.lanvelor.ftb_ultimine_shape_selector.FtbUltimineShapeSelector;
import com.lanvelor.ftb_ultimine_shape_selector.FtbUltimineShapeSelectorClient;
import com.lanvelor.ftb_ultimine_shape_selector.client.ShapeRadialScreen;
import com.lanvelor.ftb_ultimine_shape_selector.client.ShapeSwitcher;
import com.lanvelor.ftb_ultimine_shape_selector.client.UltimineKeyTap;
import com.mojang.blaze3d.platform.Window;

import dev.ftb.mods.ftbultimine.client.FTBUltimineClient;
import dev.ftb.mods.ftbultimine.shape.ShapeRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import org.lwjgl.glfw.GLFW;

/**
 * The start: plays the host's part around the mod, as NeoForge's loader and
 * the game would, for the input given as arguments. {@code tap 3} taps FTB
 * Ultimine's key, then moves the mouse onto shape 3 of the wheel and clicks.
 */
public final class ShapeSelectorExample {
    /** FTB Ultimine's shapes, in the order they are registered. */
    static final String[] SHAPES = {"Shapeless", "Small Tunnel", "Large Tunnel", "Small Square", "Mining Tunnel",
            "Escape Tunnel"};

    public static final ModContainer MOD = new ModContainer(FtbUltimineShapeSelector.MODID);
    public static final IEventBus BUS = BusBuilder.builder().build();

    private ShapeSelectorExample() {}

    /** Opens the game with a player and FTB Ultimine's shapes, then loads the mod as NeoForge does. */
    public static Minecraft boot() {
        // GUI scale 2 makes the GUI 427 by 240: (854 + 1) / 2 and (480 + 1) / 2.
        Minecraft mc = new Minecraft(new Window(854, 480, 2));
        mc.player = new LocalPlayer();
        for (String name : SHAPES) {
            // Shapes go in before the mod is constructed, in SHAPES order, and that order fixes
            // each shape's index.
            ShapeRegistry.getInstance(true).register(() -> Component.literal(name));
        }
        new FtbUltimineShapeSelector();
        // The client class gets MOD, so what it registers is found on the container the tests
        // read.
        new FtbUltimineShapeSelectorClient(MOD);
        // FML registers each @EventBusSubscriber class's static listeners.
        BUS.register(UltimineKeyTap.class);
        return mc;
    }

    /** One game tick: the open screen ticks, then the tick's end is posted. */
    public static void tick() {
        // The screen ticks before Post is posted, so listeners on Post see the screen as this tick
        // left it.
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen != null) {
            mc.screen.tick();
        }
        BUS.post(new ClientTickEvent.Post());
    }

    /** One frame: the open screen is drawn with the mouse where GLFW has the cursor. */
    public static void frame(GuiGraphicsExtractor graphics) {
        GLFW.glfwPollEvents();
        Screen screen = Minecraft.getInstance().screen;
        if (screen != null) {
            double[] mouse = mouse();
            screen.extractRenderState(graphics, (int) mouse[0], (int) mouse[1], 0f);
        }
    }

    /** The cursor in GUI coordinates. */
    public static double[] mouse() {
        Window window = Minecraft.getInstance().getWindow();
        double[] x = new double[1];
        double[] y = new double[1];
        GLFW.glfwGetCursorPos(window.handle(), x, y);
        // Window pixels to GUI pixels: at 854 by 480 and scale 2, cursor (200, 100) becomes
        // (100.0, 50.0).
        return new double[] {x[0] * window.getGuiScaledWidth() / window.getScreenWidth(),
                y[0] * window.getGuiScaledHeight() / window.getScreenHeight()};
    }

    /**
     * The point of the wheel {@code radius} GUI pixels out from its hub
     * towards segment {@code segment}, where the wheel draws it.
     */
    public static double[] wheelPoint(int segment, double radius) {
        // An open screen is required; with none, mc.screen throws a NullPointerException.
        Minecraft mc = Minecraft.getInstance();
        // Segment 0 points straight up and later ones go clockwise; with six shapes each is 60
        // degrees on, so segment 3 points down.
        double angle = segment * Math.PI * 2 / ShapeRegistry.getInstance(true).shapeCount();
        // The hub sits 120 below the centre but at least 126 above the bottom; at 240 high that is
        // min(240, 114) = 114.
        double cy = Math.min(mc.screen.height / 2.0 + 120, mc.screen.height - 126);
        return new double[] {mc.screen.width / 2.0 + Math.sin(angle) * radius, cy - Math.cos(angle) * radius};
    }

    /** Moves the cursor to a point in GUI coordinates. */
    public static void moveMouse(double[] gui) {
        Window window = Minecraft.getInstance().getWindow();
        // This is the inverse of mouse(): GUI (100, 50) goes to window (200, 100) at scale 2.
        GLFW.glfwSetCursorPos(window.handle(), gui[0] * window.getScreenWidth() / window.getGuiScaledWidth(),
                gui[1] * window.getScreenHeight() / window.getGuiScaledHeight());
    }

    /** A click of the given mouse button where the cursor is. */
    public static void click(int button) {
        double[] mouse = mouse();
        // An open screen is required, and the click is never reported as a double click.
        Minecraft.getInstance().screen.mouseClicked(new MouseButtonEvent(mouse[0], mouse[1], button), false);
    }

    /** Frames and ticks at the game's twenty ticks a second. */
    private static void play(int ticks) throws InterruptedException {
        for (int i = 0; i < ticks; i++) {
            frame(new GuiGraphicsExtractor());
            tick();
            // 50 ms is one tick at twenty a second; the time the frame and tick take comes on top.
            Thread.sleep(50);
        }
    }

    private static String shape() {
        return ShapeSwitcher.shapes().get(ShapeSwitcher.currentIndex()).getDisplayName().getString();
    }

    public static void main(String[] args) throws InterruptedException {
        Minecraft mc = boot();
        play(1);
        System.out.println("shape before: " + shape());
        for (String arg : args) {
            if (arg.equals("tap")) {
                // Down for two ticks and up for one; a hold past the configured tap threshold
                // would open no wheel.
                FTBUltimineClient.keyBindUltimine.setDown(true);
                play(2);
                FTBUltimineClient.keyBindUltimine.setDown(false);
                play(1);
                System.out.println("wheel opened: " + (mc.screen instanceof ShapeRadialScreen));
            } else if (!(mc.screen instanceof ShapeRadialScreen)) {
                System.out.println("the wheel is not open; " + arg + " picks nothing");
            } else {
                // Any argument that is not a number throws NumberFormatException here and ends the
                // run.
                int number = Integer.parseInt(arg);
                if (number < 1 || number > SHAPES.length) {
                    // Nothing to click there: the wheel is closed with a right click, which keeps the old shape.
                    System.out.println("shape " + number + " is not on the wheel; nothing picked");
                    click(1);
                } else {
                    // Wheel numbers start at 1 and indexes at 0; 76 GUI pixels out hovers the
                    // segment, while the hub itself picks nothing new.
                    moveMouse(wheelPoint(number - 1, 76));
                    // The frame lets the wheel see the cursor and the tick applies the hover, both
                    // before the click keeps it.
                    play(2);
                    click(0);
                }
                play(1);
            }
        }
        System.out.println("shape after: " + shape());
    }
}
