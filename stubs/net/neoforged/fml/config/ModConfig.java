package net.neoforged.fml.config;

/** Stand-in for FML's mod config: only its kinds. */
public final class ModConfig {
    private ModConfig() {}

    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }
}
