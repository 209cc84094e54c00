// Stand-in for NeoForge's ModConfigSpec: NeoForge's names over the config logic in stubs/common.
package net.neoforged.neoforge.common;

import standin.ConfigSpec;

public final class ModConfigSpec extends ConfigSpec {
    private ModConfigSpec(Builder builder) {
        super(builder);
    }

    /**
     * Only these two define methods exist here, while NeoForge's builder also has comment, push,
     * pop, list values and more.
     */
    public static final class Builder extends ConfigSpec.Builder<Builder> {
        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(name, new IntValue(def, min, max));
        }

        public BooleanValue define(String name, boolean def) {
            return add(name, new BooleanValue(def));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(this);
        }
    }

    public static final class IntValue extends Value<Integer> {
        private IntValue(int def, int min, int max) {
            super(Integer.class, def, v -> v >= min && v <= max);
        }
    }

    public static final class BooleanValue extends Value<Boolean> {
        private BooleanValue(boolean def) {
            super(Boolean.class, def, v -> true);
        }
    }
}
