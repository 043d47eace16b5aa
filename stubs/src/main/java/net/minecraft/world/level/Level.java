// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.world.level;

public class Level {
    public final boolean isClientSide;

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }
}
