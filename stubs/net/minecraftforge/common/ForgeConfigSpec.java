// Stand-in for Forge's ForgeConfigSpec, on night-config's ConfigSpec as Forge's is.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.Consumer;

import com.electronwill.nightconfig.core.*;

public class ForgeConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private Config config;

    // Sets values missing or out of range back to their defaults; returns whether any was.
    public boolean correct(Config file) {
        config = file;
        return spec.correct(file) > 0;
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec owner;
        List<String> path;
        /**
         * Reads the config on each call with no cache, and fails with a null pointer before
         * correct has run, where Forge throws IllegalStateException.
         */
        public T get() { return owner.config.get(path); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class IntValue extends ConfigValue<Integer> {}
    public static class DoubleValue extends ConfigValue<Double> {}

    public static class Builder {
        private final ForgeConfigSpec built = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        /**
         * The comment is dropped here, while Forge keeps it for the written file.
         */
        public Builder comment(String comment) { return this; }
        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public ForgeConfigSpec build() { return built; }

        public BooleanValue define(String key, boolean def) {
            return value(new BooleanValue(), key, keyPath -> built.spec.define(keyPath, def));
        }

        public IntValue defineInRange(String key, int def, int min, int max) {
            return value(new IntValue(), key, keyPath -> built.spec.defineInRange(keyPath, def, min, max));
        }

        public DoubleValue defineInRange(String key, double def, double min, double max) {
            return value(new DoubleValue(), key, keyPath -> built.spec.defineInRange(keyPath, def, min, max));
        }

        private <V extends ConfigValue<?>> V value(V value, String key, Consumer<List<String>> define) {
            value.owner = built;
            value.path = new ArrayList<>(path);
            value.path.add(key);
            define.accept(value.path);
            return value;
        }
    }
}
