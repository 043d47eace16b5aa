// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.neoforged.neoforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<ResourceLocation, DeferredHolder<T, ? extends T>> holders = new LinkedHashMap<>();
    private final Map<ResourceLocation, Supplier<? extends T>> suppliers = new LinkedHashMap<>();
    private boolean registeredEventBus;
    private boolean seenRegisterEvent;

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry.key(), namespace);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    /** Adds an entry that is built from its supplier when the registry's RegisterEvent fires. */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        if (seenRegisterEvent) {
            throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        }
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        if (holders.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate registration " + name);
        }
        DeferredHolder<T, I> holder = new DeferredHolder<>(id);
        holders.put(id, holder);
        suppliers.put(id, supplier);
        return holder;
    }

    public void register(IEventBus bus) {
        if (registeredEventBus) {
            throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        }
        registeredEventBus = true;
        bus.addListener(RegisterEvent.class, this::addEntries);
    }

    public Collection<DeferredHolder<T, ? extends T>> getEntries() {
        return Collections.unmodifiableCollection(holders.values());
    }

    private void addEntries(RegisterEvent event) {
        if (event.getRegistryKey() != registryKey) {
            return;
        }
        seenRegisterEvent = true;
        // This stub writes each entry straight into the built-in registry found by key, unlike
        // NeoForge, which adds them through RegisterEvent.register for the matching registry.
        Registry<T> registry = BuiltInRegistries.byKey(registryKey);
        holders.forEach((id, holder) -> {
            T value = suppliers.get(id).get();
            registry.register(id, value);
            holder.bind(value);
        });
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        public <I extends Item> DeferredHolder<Item, I> registerItem(String name, Function<Item.Properties, ? extends I> func, Item.Properties properties) {
            return register(name, () -> func.apply(properties));
        }

        /** A plain BlockItem under the block's name. */
        public DeferredHolder<Item, BlockItem> registerSimpleBlockItem(DeferredHolder<Block, ? extends Block> block, Item.Properties properties) {
            return register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
        }
    }
}
