/*
 * Collects a mod's blocks in one deferred block register and records which block ids the creative
 * tab should skip. Each registerBlock overload adds an entry and returns a holder, and the
 * overloads taking a TomatoItem also ask it for a matching block item. The register only fills the
 * game registry once register(eventBus) has hooked it to the mod bus, so entries must be added
 * before that registry event fires.
 */
package com.welradex.tomatolib.common.reg;

import com.welradex.tomatolib.common.reg.regData.regDataBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

public class TomatoBlock {
    protected final DeferredRegister<Block> BLOCKS;
    protected final String MOD_ID;

    /**
     * Ids the creative tab leaves out; the list is public and mutable, and a duplicate id changes
     * nothing because the tab only checks whether an id is present.
     */
    public List<ResourceLocation> exceptions = new ArrayList<>();

    public TomatoBlock(String MOD_ID) {
        this.MOD_ID = MOD_ID;
        BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, MOD_ID);
    }

    public DeferredRegister<Block> getBLOCKS() {
        return BLOCKS;
    }

    // addException keeps the block out of the creative tab listing
    public <T extends Block> DeferredHolder<Block, Block> registerBlock(@NotNull String id, boolean addException, @NotNull Supplier<T> blockSupplier) {
        // The holder's id is known as soon as it is created, so it can be recorded as an exception
        // before the block itself exists.
        DeferredHolder<Block, Block> deferredHolder = BLOCKS.register(id, blockSupplier);
        if (addException) {
            exceptions.add(deferredHolder.getId());
        }
        return deferredHolder;
    }

    public regDataBlock registerBlock(@NotNull String id, TomatoItem tomatoItem) {
        // With no supplier given, the block copies iron ore's properties.
        return registerBlock(id, () -> new Block(Blocks.IRON_ORE.properties()), tomatoItem);
    }

    public <T extends Block> regDataBlock registerBlock(@NotNull String id, Supplier<T> block, TomatoItem tomatoItem) {
        regDataBlock data = new regDataBlock();
        // The block item goes into the item register, which the creative tab lists first, so the
        // block is an exception of the tab and its item is listed once.
        data.block = registerBlock(id, true, block);
        data.item = tomatoItem.registerBlockItem(data.block);
        return data;
    }

    public void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }

    public static class BlockReg {
        public static final TomatoBlock BLOCKS = new TomatoBlock("tomatolib");

        public static void register(IEventBus eventBus) {
            BLOCKS.register(eventBus);
        }
    }
}
