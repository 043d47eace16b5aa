package com.welradex.tomatolib.common.reg.regData;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * A block and its block item, as TomatoBlock.registerBlock registers them.
 */
public class regDataBlock {
    public DeferredHolder<Block, Block> block;
    public DeferredHolder<Item, BlockItem> item;
}
