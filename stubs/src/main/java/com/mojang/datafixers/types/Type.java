// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
