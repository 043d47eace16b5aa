// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** The player's 36 stacks: the hotbar (0 to 8), then the three rows of the main inventory. */
public class Inventory implements Container {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    /** The selected hotbar slot. */
    public int selected;
    public ItemStack getSelected() {
        return items.get(selected);
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    public Component getDisplayName() {
        return Component.translatable("container.inventory");
    }
}
