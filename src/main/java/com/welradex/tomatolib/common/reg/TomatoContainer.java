/*
 * Registers menu types in a deferred register keyed by mod id. register wraps a plain menu
 * supplier, while register2 wraps a NeoForge container factory that also receives the extra data
 * buffer sent when the menu opens. Both return a holder that resolves once the register has been
 * hooked to the bus and the registry event has fired.
 */
package com.welradex.tomatolib.common.reg;

import com.welradex.tomatolib.common.menu.ExampleMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.IContainerFactory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TomatoContainer {
    protected final DeferredRegister<MenuType<?>> CONTAINER;
    protected final String MOD_ID;

    public TomatoContainer(String MOD_ID) {
        CONTAINER = DeferredRegister.create(Registries.MENU, MOD_ID);

        this.MOD_ID = MOD_ID;
    }

    public void register(IEventBus eventBus) {
        CONTAINER.register(eventBus);
    }

    public <T extends AbstractContainerMenu> DeferredHolder<MenuType<?>, MenuType<T>> register(String id, MenuType.MenuSupplier<T> supplier) {
        // An empty feature flag set means the menu type needs no feature flag enabled.
        return CONTAINER.register(id, () -> new MenuType<>(supplier, FeatureFlagSet.of()));
    }

    public <T extends AbstractContainerMenu> DeferredHolder<MenuType<?>, MenuType<T>> register2(String id, IContainerFactory<T> factory) {
        return CONTAINER.register(id, () -> new MenuType<>(factory, FeatureFlagSet.of()));
    }

    public DeferredRegister<MenuType<?>> getCONTAINER() {
        return CONTAINER;
    }

    public static class ContainerReg {
        public static final TomatoContainer CONTAINER = new TomatoContainer("tomatolib");

        public static DeferredHolder<MenuType<?>, MenuType<ExampleMenu>> EXAMPLE_MENU;

        public static void register(IEventBus eventBus) {
            // The example menu is added before the register is hooked to the bus, and its factory
            // ignores the data buffer.
            EXAMPLE_MENU = CONTAINER.register2("example_menu", (windowId, inv, data) -> new ExampleMenu(windowId, inv));

            CONTAINER.register(eventBus);
        }
    }
}
