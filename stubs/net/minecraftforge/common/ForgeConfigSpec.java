// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec {
    private final Map<List<String>, String> comments = new LinkedHashMap<>();
    private final List<ConfigValue<?>> values = new ArrayList<>();

    // Takes each value from the loaded file; one missing or out of range is set back to its default.
    // Returns whether any was, so that the file is saved.
    public boolean correct(CommentedConfig file) {
        boolean corrected = false;
        for (ConfigValue<?> value : values) {
            if (!value.accepts(file.get(value.path))) {
                file.set(value.path, value.def);
                corrected = true;
            }
            value.set(file.get(value.path));
        }
        comments.forEach(file::setComment);
        return corrected;
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T def;
        private final double min, max;
        private T value;

        ConfigValue(List<String> path, T def, double min, double max) { this.path = path; this.def = def; this.min = min; this.max = max; }
        public T get() { return value; }

        private boolean accepts(Object raw) {
            if (def instanceof Boolean) {
                return raw instanceof Boolean;
            }
            return raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max
                    && (def instanceof Double || n.doubleValue() == n.longValue());
        }

        @SuppressWarnings("unchecked")
        private void set(Object raw) {
            value = (T) (def instanceof Integer ? (Object) ((Number) raw).intValue()
                    : def instanceof Double ? (Object) ((Number) raw).doubleValue() : raw);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean def) { super(path, def, 0, 0); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int def, int min, int max) { super(path, def, min, max); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double def, double min, double max) { super(path, def, min, max); }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) { this.comment = comment; return this; }
        public Builder push(String name) { at(name); path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public BooleanValue define(String key, boolean def) { return add(new BooleanValue(at(key), def)); }
        public IntValue defineInRange(String key, int def, int min, int max) { return add(new IntValue(at(key), def, min, max)); }
        public DoubleValue defineInRange(String key, double def, double min, double max) { return add(new DoubleValue(at(key), def, min, max)); }
        public ForgeConfigSpec build() { return spec; }

        // The path of a key in the current section; takes the pending comment for it.
        private List<String> at(String key) {
            List<String> keyPath = new ArrayList<>(path);
            keyPath.add(key);
            if (comment != null) {
                spec.comments.put(keyPath, comment);
                comment = null;
            }
            return keyPath;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            return value;
        }
    }
}
