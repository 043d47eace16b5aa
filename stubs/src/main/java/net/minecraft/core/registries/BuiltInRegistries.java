// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * The game has many more built-in registries, such as sounds and fluids; this stub holds only the
 * seven listed here.
 */
public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
    public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.MENU);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);

    /** Every registry, in the order the loader fires their RegisterEvents. */
    public static final List<Registry<?>> ALL = List.of(BLOCK, ITEM, BLOCK_ENTITY_TYPE, ENTITY_TYPE, MENU, DATA_COMPONENT_TYPE, CREATIVE_MODE_TAB);

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.stream().filter(registry -> registry.key() == key).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown registry " + key.location()));
    }
}
