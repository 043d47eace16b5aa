/*
 * Mod entry point: the loader constructs it with the mod's event bus. It attaches each of the
 * seven shared deferred registers to that bus, then registers the client config spec. The
 * registers must be attached here, before the registry events fire, or their entries are not
 * registered.
 */
package com.welradex.tomatolib;

import com.welradex.tomatolib.common.reg.TomatoBlock;
import com.welradex.tomatolib.common.reg.TomatoBlockEntity;
import com.welradex.tomatolib.common.reg.TomatoComponents;
import com.welradex.tomatolib.common.reg.TomatoContainer;
import com.welradex.tomatolib.common.reg.TomatoCreativeTab;
import com.welradex.tomatolib.common.reg.TomatoEntity;
import com.welradex.tomatolib.common.reg.TomatoItem;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The mod class, constructed by the loader.
 */
@Mod("tomatolib")
public class TomatoLib {

    public TomatoLib(IEventBus modEventBus, ModContainer modContainer) {
        TomatoBlock.BlockReg.register(modEventBus);
        // Items before the creative tab, whose icon reads TOMATO.
        TomatoItem.ItemReg.register(modEventBus);
        TomatoBlockEntity.BlockEntityReg.register(modEventBus);
        TomatoEntity.EntityReg.register(modEventBus);
        TomatoComponents.ComponentsReg.register(modEventBus);
        TomatoContainer.ContainerReg.register(modEventBus);
        TomatoCreativeTab.CreativeTabReg.register(modEventBus);

        // CLIENT type, so the spec is loaded from the client config file and read through
        // Config.isDarkMode.
        modContainer.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
    }
}
