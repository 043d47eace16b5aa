/*
 * Defines the client config spec with a single darkMode flag, false by default; isDarkMode reads
 * its currently loaded value.
 */
package com.welradex.tomatolib;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The client config, config/tomatolib-client.toml.
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.BooleanValue DARK_MODE = BUILDER
            .comment("Whether BetterScreen draws the dark texture variants")
            .define("darkMode", false);

    /**
     * Built after every define so that darkMode is part of the spec.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    /** Whether BetterScreen uses the dark textures */
    public static boolean isDarkMode() {
        return DARK_MODE.get();
    }
}
