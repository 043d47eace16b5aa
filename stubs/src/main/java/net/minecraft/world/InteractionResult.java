// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    PASS
}
