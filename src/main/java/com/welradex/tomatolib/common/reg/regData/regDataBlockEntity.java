package com.welradex.tomatolib.common.reg.regData;

import com.mojang.datafixers.types.Type;
import com.welradex.tomatolib.common.blockentity.ExtendedBE;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * A block, its block item and its block entity type, as TomatoBlockEntity.register registers them.
 */
public class regDataBlockEntity<T extends ExtendedBE> {
    public final regDataBlock blockData = new regDataBlock();
    /** Data fixer type of the block entity; null when the game knows none for the id. */
    public Type<?> blockEntityType;
    public DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> blockEntity;
}
