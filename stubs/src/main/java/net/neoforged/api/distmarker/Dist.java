// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
