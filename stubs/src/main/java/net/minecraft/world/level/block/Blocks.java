// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block IRON_ORE = new Block(new Block.Properties());
}
