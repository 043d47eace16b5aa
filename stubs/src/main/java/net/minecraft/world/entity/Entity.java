// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
    }

    public EntityType<?> getType() {
        return type;
    }
}
