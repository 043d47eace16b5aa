// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private final Properties properties;
    private final BlockState defaultBlockState = new BlockState(this);

    public Block(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    public BlockState defaultBlockState() {
        return defaultBlockState;
    }

    /** The block's item, or null while it has none. */
    @Override
    public Item asItem() {
        return Item.BY_BLOCK.get(this);
    }

    public static class Properties {
    }
}
