/*
 * Client-only hookup that maps the EXAMPLE_MENU menu type to an ExampleScreen factory.
 */
package com.welradex.tomatolib.client;

import com.welradex.tomatolib.client.gui.ExampleScreen;
import com.welradex.tomatolib.common.reg.TomatoContainer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "tomatolib", value = Dist.CLIENT)
public class TomatoClientEvents {

    @SubscribeEvent
    public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        // get() is called inside the event, once the menu type holder is filled; the lambda builds
        // a fresh screen for each opened menu.
        event.register(TomatoContainer.ContainerReg.EXAMPLE_MENU.get(), (menu, playerInventory, title) -> new ExampleScreen(menu, playerInventory, title));
    }

}
