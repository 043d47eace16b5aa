// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    private final SoundManager soundManager = new SoundManager();
    public AbstractContainerScreen<?> screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    /** Shows the screen, sized for an 854 x 480 window at GUI scale 2. */
    public void setScreen(AbstractContainerScreen<?> screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }
}
