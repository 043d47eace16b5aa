/*
 * Builds a resource location in the tomatolib namespace from a path.
 */
package com.welradex.tomatolib.common;

import net.minecraft.resources.ResourceLocation;

public class Utility {
    public static ResourceLocation resource(String path) {
        return ResourceLocation.fromNamespaceAndPath("tomatolib", path);
    }
}
