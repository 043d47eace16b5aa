/*
 * Builds creative mode tabs listing every item in a TomatoItem register, followed by those blocks
 * of a TomatoBlock register that are neither shown already nor in its exception list. The display
 * lambda runs later, when the tab's contents are built, so it reads whatever entries the registers
 * hold then. register hooks the tab register to the bus and adds the main tab, and
 * registerExtraTab adds further tabs.
 */
package com.welradex.tomatolib.common.reg;

import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TomatoCreativeTab {
    protected final String MOD_ID;

    protected final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS;

    /**
     * Scans the exception ids one by one; a matching block is skipped, and any other block is
     * added as a one-count stack of its item.
     */
    public <T extends Block> void accept(CreativeModeTab.Output output, DeferredHolder<Block, T> block, TomatoBlock blocks) {
        for (int i = 0; i < blocks.exceptions.size(); i++) {
            if (block.getId().equals(blocks.exceptions.get(i))) {
                return;
            }
        }
        output.accept(new ItemStack(block.get()));
    }

    public TomatoCreativeTab(String MOD_ID) {
        this.MOD_ID = MOD_ID;
        CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);
    }

    /**
     * The key also serves as the translation prefix, with the mod id appended: the main tab's
     * title key is item_group.tomatolib, and an extra tab with key tab.tools. is registered as
     * tab.tools. with title key tab.tools.tomatolib.
     */
    protected DeferredHolder<CreativeModeTab, CreativeModeTab> regTab(String key, TomatoItem items, TomatoBlock blocks, Supplier<ItemStack> icon) {
        // The main tab's registry name is "main"; an extra tab is registered under its key.
        return CREATIVE_MODE_TABS.register(key.equals("item_group.") ? "main" : key.toLowerCase(Locale.ROOT), () ->
                CreativeModeTab.builder()
                        .title(Component.translatable(key + MOD_ID))
                        .icon(icon)
                        .displayItems((parameters, output) -> {
                            // All items come first, then every block not excluded whose item is not listed yet.
                            items.getITEMS().getEntries().forEach(item -> output.accept(new ItemStack(item.get(), 1)));
                            // A block is dropped here when any registered item is its block item,
                            // which keeps blocks registered with an item from being listed twice;
                            // every block is compared against every item.
                            blocks.getBLOCKS().getEntries().stream()
                                    .filter(block -> items.getITEMS().getEntries().stream().noneMatch(item -> item.get() == block.get().asItem()))
                                    .forEach(block -> this.accept(output, block, blocks));
                        }).build());
    }

    public DeferredHolder<CreativeModeTab, CreativeModeTab> register(IEventBus eventBus, TomatoItem items, TomatoBlock blocks, Supplier<ItemStack> icon) {
        CREATIVE_MODE_TABS.register(eventBus);
        return regTab("item_group.",items, blocks, icon);

    }

    public DeferredHolder<CreativeModeTab, CreativeModeTab> registerExtraTab(Supplier<ItemStack> icon, TomatoItem items, TomatoBlock blocks, String key) {
        return regTab(key, items, blocks, icon);
    }

    public DeferredRegister<CreativeModeTab> getCREATIVE_MODE_TABS() {
        return CREATIVE_MODE_TABS;
    }

    public static class CreativeTabReg {
        public static final TomatoCreativeTab CREATIVE_TAB = new TomatoCreativeTab("tomatolib");

        public static DeferredHolder<CreativeModeTab, CreativeModeTab> TAB;

        public static void register(IEventBus eventBus) {
            // TOMATO is read only when the icon supplier runs, so ItemReg.register must have set
            // it by then.
            TAB = CREATIVE_TAB.register(eventBus, TomatoItem.ItemReg.ITEMS, TomatoBlock.BlockReg.BLOCKS ,() -> new ItemStack(TomatoItem.ItemReg.TOMATO.get()));
        }
    }
}
