// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

/** Plays nothing: it records what was played, for whoever reads it. */
public class SoundManager {
    public final List<SimpleSoundInstance> played = new ArrayList<>();

    public void play(SimpleSoundInstance sound) {
        played.add(sound);
    }
}
