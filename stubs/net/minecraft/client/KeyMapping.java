package net.minecraft.client;

import net.minecraft.client.input.KeyEvent;

/** Stand-in for Minecraft's key binding: a bound key and whether it is held. */
public class KeyMapping {
    private final int key;
    private boolean down;

    public KeyMapping(int key) {
        this.key = key;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public boolean matches(KeyEvent event) {
        return event.key() == key;
    }
}
