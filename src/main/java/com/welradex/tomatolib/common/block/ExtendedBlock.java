/*
 * A plain Block subclass that passes its properties straight through.
 */
package com.welradex.tomatolib.common.block;

import net.minecraft.world.level.block.Block;

public class ExtendedBlock extends Block {

    public ExtendedBlock(Properties properties) {
        super(properties);
    }
}
