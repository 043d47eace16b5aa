// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** Each block's item, filled in as block items are made. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Item(Properties properties) {
    }

    /** By default using an item does nothing. */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    @Override
    public Item asItem() {
        return this;
    }

    public static class Properties {
    }
}
