// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
