package net.neoforged.neoforge.common;

import java.util.function.IntSupplier;

/** Stand-in for NeoForge's config spec: values hold their defaults, as no config file is read here. */
public class ModConfigSpec {
    private ModConfigSpec() {}

    public static class Builder {
        public Builder comment(String comment) {
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            // The bounds are ignored here; NeoForge corrects out-of-range loaded values.
            return new IntValue(defaultValue);
        }

        public ModConfigSpec build() {
            return new ModConfigSpec();
        }
    }

    public static class IntValue implements IntSupplier {
        private final int value;

        IntValue(int value) {
            this.value = value;
        }

        @Override
        public int getAsInt() {
            return value;
        }
    }
}
