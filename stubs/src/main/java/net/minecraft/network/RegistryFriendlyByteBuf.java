// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.network;

/** The extra data a server sends with a menu; the stand-in sends none. */
public class RegistryFriendlyByteBuf {
}
