package com.welradex.tomatolib.common.item;

import com.welradex.tomatolib.common.menu.ExampleMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The tomato: using it opens the example menu.
 */
public class ExampleGuiItem extends ExtendedItem {

    public ExampleGuiItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Menus are opened by the server, which then tells the client to show the screen.
        if (!level.isClientSide()) {
            player.openMenu(new SimpleMenuProvider((windowId, inv, p) -> new ExampleMenu(windowId, inv),
                    Component.translatable("menu.tomatolib.example_menu")));
        }
        return InteractionResultHolder.success(player.getItemInHand(hand));
    }
}
