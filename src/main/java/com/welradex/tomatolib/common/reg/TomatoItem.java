/*
 * Registers items and block items in a NeoForge item register keyed by mod id. The registerItem
 * overloads funnel into one call that builds the item from its properties, defaulting to a plain
 * Item with fresh properties. registerBlockItem works the same way for block items; TomatoBlock
 * and TomatoBlockEntity call it when pairing a block with its item. TomatoCreativeTab reads the
 * entries through getITEMS.
 */
package com.welradex.tomatolib.common.reg;

import com.welradex.tomatolib.common.item.ExampleGuiItem;

import java.util.function.Function;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

public class TomatoItem {
    protected final DeferredRegister.Items ITEMS;
    protected final String MOD_ID;

    public TomatoItem(String MOD_ID) {
        this.MOD_ID = MOD_ID;
        ITEMS = DeferredRegister.createItems(MOD_ID);
    }

    @NotNull
    public DeferredHolder<Item, Item> registerItem(@NotNull String id) {
        return registerItem(id, new Item.Properties());
    }

    @NotNull
    public DeferredHolder<Item, Item> registerItem(@NotNull String id, @NotNull Item.Properties properties) {
        return registerItem(id, Item::new, properties);
    }

    @NotNull
    public <I extends Item> DeferredHolder<Item, Item> registerItem(@NotNull String id, Function<Item.Properties, ? extends I> item, @NotNull Item.Properties properties) {
        return ITEMS.registerItem(id, item, properties);
    }

    @NotNull
    public DeferredHolder<Item, BlockItem> registerBlockItem(@NotNull DeferredHolder<Block, Block> block) {
        return registerBlockItem(block, new Item.Properties());
    }

    @NotNull
    public DeferredHolder<Item, BlockItem> registerBlockItem(@NotNull DeferredHolder<Block, Block> blockHolder, @NotNull Item.Properties properties) {
        // The block item takes the block holder's id as its own, so the block and its item share a
        // name.
        return ITEMS.registerSimpleBlockItem(blockHolder, properties);
    }

    public void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    public DeferredRegister.Items getITEMS() {
        return ITEMS;
    }

    public static class ItemReg {
        public static final TomatoItem ITEMS = new TomatoItem("tomatolib");

        public static DeferredHolder<Item, Item> TOMATO;

        public static void register(IEventBus eventBus) {
            ITEMS.register(eventBus);
            // TOMATO is built by ExampleGuiItem's constructor from its properties, and it is added
            // after the register has been hooked to the bus.
            TOMATO = ITEMS.registerItem("tomato", ExampleGuiItem::new, new Item.Properties());
        }
    }
}
