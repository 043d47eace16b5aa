/*
 * A plain Item subclass that passes its properties straight to Item.
 */
package com.welradex.tomatolib.common.item;

import net.minecraft.world.item.Item;

public class ExtendedItem extends Item {

    public ExtendedItem(Properties properties) {
        super(properties);
    }
}
