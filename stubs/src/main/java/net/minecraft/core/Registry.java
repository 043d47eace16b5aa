// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Entries in registration order, found by id or by value. */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public void register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        }
        byId.put(id, value);
        byValue.put(value, id);
    }

    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }
}
