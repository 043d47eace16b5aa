// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
    private final List<BooleanValue> values;
    private boolean loaded;

    private ModConfigSpec(List<BooleanValue> values) {
        this.values = values;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Takes each value from the config data; a missing or mistyped one keeps its default. */
    public void acceptConfig(UnmodifiableConfig data) {
        for (BooleanValue value : values) {
            Object read = data.get(value.path);
            value.value = read instanceof Boolean b ? b : value.defaultValue;
        }
        loaded = true;
    }

    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();

        /**
         * The comment strings are ignored here, unlike NeoForge's builder, which attaches them to
         * the next defined value so they are written into the config file.
         */
        public Builder comment(String... comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(path, defaultValue);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class BooleanValue {
        private final String path;
        private final boolean defaultValue;
        private boolean value;
        private ModConfigSpec spec;

        private BooleanValue(String path, boolean defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public Boolean get() {
            if (spec == null || !spec.loaded) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return value;
        }
    }
}
