// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** A registry's key; the stand-in makes one object per registry, so keys compare by identity. */
public final class ResourceKey<T> {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
        return new ResourceKey<>(location);
    }

    public ResourceLocation location() {
        return location;
    }
}
