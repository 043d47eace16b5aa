// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package com.mojang.datafixers;

public interface DSL {
    interface TypeReference {
        String typeName();
    }
}
