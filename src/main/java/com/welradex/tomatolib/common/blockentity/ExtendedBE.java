/*
 * An abstract BlockEntity base that forwards type, position and state to the parent constructor;
 * TomatoBlockEntity only registers block entity types of its subclasses.
 */
package com.welradex.tomatolib.common.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ExtendedBE extends BlockEntity {

    public ExtendedBE(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState) {
        super(blockEntityType, blockPos, blockState);
    }
}
