package com.welradex.tomatolib.common.menu;

import com.welradex.tomatolib.common.reg.TomatoContainer;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The example menu: just the player's inventory, at the vanilla places of a 176x166 panel.
 */
public class ExampleMenu extends AbstractContainerMenu {

    public ExampleMenu(int windowId, Inventory inv) {
        super(TomatoContainer.ContainerReg.EXAMPLE_MENU.get(), windowId);
        // Inventory indexes 9-35 are the three main rows, 0-8 the hotbar.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inv, col, 8 + col * 18, 142));
        }
    }

    /** Shift-clicks move nothing. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
