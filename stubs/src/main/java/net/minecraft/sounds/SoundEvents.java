// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent UI_BUTTON_CLICK = new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", "ui.button.click"));
}
