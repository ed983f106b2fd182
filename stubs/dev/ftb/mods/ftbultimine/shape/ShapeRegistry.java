package dev.ftb.mods.ftbultimine.shape;

import dev.ftb.mods.ftbultimine.api.shape.Shape;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for FTB Ultimine's shape registry: the shapes in the order they were registered. */
public class ShapeRegistry {
    private static final ShapeRegistry INSTANCE = new ShapeRegistry();

    private final List<Shape> shapes = new ArrayList<>();

    /** One registry serves both sides here. */
    public static ShapeRegistry getInstance(boolean client) {
        return INSTANCE;
    }

    public void register(Shape shape) {
        shapes.add(shape);
    }

    public int shapeCount() {
        return shapes.size();
    }

    public Shape getShape(int index) {
        return shapes.get(index);
    }
}
