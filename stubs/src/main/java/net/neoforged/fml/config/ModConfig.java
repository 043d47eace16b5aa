// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        CLIENT
    }
}
