/*
 * Holds a deferred register for data component types under the given mod id; it adds no entries
 * itself, so callers add them through getDATA_COMPONENTS before register hooks it to the mod bus.
 */
package com.welradex.tomatolib.common.reg;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TomatoComponents {
    protected final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS;
    protected final String MOD_ID;

    public TomatoComponents(String MOD_ID) {
        this.MOD_ID = MOD_ID;
        DATA_COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, MOD_ID);
    }

    public void register(IEventBus eventBus) {
        DATA_COMPONENTS.register(eventBus);
    }

    public DeferredRegister<DataComponentType<?>> getDATA_COMPONENTS() {
        return DATA_COMPONENTS;
    }

    public static class ComponentsReg {
        /**
         * The library's own instance, under the tomatolib namespace.
         */
        public static final TomatoComponents DATA_COMPONENTS = new TomatoComponents("tomatolib");

        public static void register(IEventBus eventBus) {
            DATA_COMPONENTS.register(eventBus);
        }
    }
}
