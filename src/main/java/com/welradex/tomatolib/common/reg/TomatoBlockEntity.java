/*
 * Registers block entity types together with the block they attach to and, when asked, that
 * block's item. register hands the block to a TomatoBlock and the item to a TomatoItem, then adds
 * a type to its own deferred register. The block, item and block entity registers must all be
 * hooked to the mod bus for the returned holders to resolve.
 */
package com.welradex.tomatolib.common.reg;

import com.welradex.tomatolib.common.blockentity.ExtendedBE;
import com.welradex.tomatolib.common.reg.regData.regDataBlockEntity;

import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.datafix.fixes.References;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TomatoBlockEntity {
    protected final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES;
    protected final String MOD_ID;

    public TomatoBlockEntity(String MOD_ID) {
        this.MOD_ID = MOD_ID;
        BLOCK_ENTITIES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, MOD_ID);
    }

    public <T extends ExtendedBE> regDataBlockEntity<T> register(String id, BlockEntityType.BlockEntitySupplier<T> tile, Supplier<Block> block, TomatoItem tomatoItem, TomatoBlock tomatoBlock) {
        // Defaults to Properties.TRUE, so a block item is registered as well.
        return register(id, tile, block, Properties.TRUE,tomatoItem, tomatoBlock);
    }

    public <T extends ExtendedBE> regDataBlockEntity<T> register(String id, BlockEntityType.BlockEntitySupplier<T> tile, Supplier<Block> block, Properties properties, TomatoItem tomatoItem, TomatoBlock tomatoBlock) {
        regDataBlockEntity<T> data = new regDataBlockEntity<>();

        // A block without an item has nothing to show, so only it is left out of the creative tab.
        data.blockData.block = tomatoBlock.registerBlock(id, !properties.hasItem(), block);
        // A block item is registered only when the Properties flags ask for one.
        if (properties.hasItem()) {
            data.blockData.item = tomatoItem.registerBlockItem(data.blockData.block);
        }

        // The id is used to look up the data-fixer type for block entities, which the builder then
        // receives in build.
        data.blockEntityType = Util.fetchChoiceType(References.BLOCK_ENTITY, id);
        // The builder runs inside the supplier, so the block holder is read only when registries
        // are populated, after the block has been registered.
        data.blockEntity = BLOCK_ENTITIES.register(id,
                () -> BlockEntityType.Builder.of(tile, data.blockData.block.get()).build(data.blockEntityType));

        return data;
    }

    public void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }

    /**
     * Flags passed to register: hasItem decides both whether a block item is registered and
     * whether the block is kept in the creative tab.
     */
    public record Properties(boolean hasItem, boolean hasBlock) {
        public static Properties TRUE = new Properties(true, true);
        public static Properties FALSE = new Properties(false, false);
        public static Properties ONLY_BLOCK = new Properties(false, true);
        public static Properties ONLY_ITEM = new Properties(true, false);
    }

    public static class BlockEntityReg {
        public static final TomatoBlockEntity BLOCK_ENTITY = new TomatoBlockEntity("tomatolib");

        public static void register(IEventBus eventBus) {
            BLOCK_ENTITY.register(eventBus);
        }
    }
}
