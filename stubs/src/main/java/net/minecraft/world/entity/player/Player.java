// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/** One player that stands for both the server's and the client's. */
public class Player {
    private final Inventory inventory = new Inventory();
    private ItemStack offhand = ItemStack.EMPTY;
    private int containerCounter;
    public AbstractContainerMenu containerMenu;

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.setItem(inventory.selected, stack);
        } else {
            offhand = stack;
        }
    }

    /**
     * What the server and the client do together: the server's menu from the provider, then the
     * client's menu from its type and the screen registered for that type.
     */
    public OptionalInt openMenu(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        containerMenu = menu;
        MenuScreens.create(menu.getType(), containerCounter, inventory, provider.getDisplayName());
        return OptionalInt.of(containerCounter);
    }
}
