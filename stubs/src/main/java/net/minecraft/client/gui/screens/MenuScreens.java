// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void register(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        if (SCREENS.putIfAbsent(type, constructor) != null) {
            throw new IllegalStateException("Duplicate attempt to register a screen for " + BuiltInRegistries.MENU.getKey(type));
        }
    }

    /** The client's part of opening a menu: its menu from the type, then the registered screen. */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void create(MenuType<T> type, int containerId, Inventory inventory, Component title) {
        ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
        if (constructor == null) {
            System.err.println("Failed to create screen for menu type: " + BuiltInRegistries.MENU.getKey(type));
            return;
        }
        // Unlike the game, which also sets the player's open container menu to the new screen's
        // menu before showing the screen, this stub only builds the screen and shows it.
        Minecraft.getInstance().setScreen(constructor.create(type.create(containerId, inventory), inventory, title));
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends AbstractContainerScreen<?>> {
        U create(T menu, Inventory inventory, Component title);
    }
}
