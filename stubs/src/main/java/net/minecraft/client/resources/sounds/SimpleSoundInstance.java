// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance {
    private final ResourceLocation location;

    private SimpleSoundInstance(ResourceLocation location) {
        this.location = location;
    }

    /** A sound of the interface, heard the same wherever the player stands. */
    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) {
        return new SimpleSoundInstance(sound.getLocation());
    }

    public ResourceLocation getLocation() {
        return location;
    }
}
