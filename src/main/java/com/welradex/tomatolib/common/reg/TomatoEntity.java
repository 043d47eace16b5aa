/*
 * Registers entity types in a deferred register keyed by mod id, through three layered overloads.
 * A factory alone gets a default size, a factory given a width and height is built as a creature
 * type, and a ready supplier is passed straight to the register.
 */
package com.welradex.tomatolib.common.reg;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TomatoEntity {
    protected final String MOD_ID;

    protected final DeferredRegister<EntityType<?>> ENTITIES;

    public TomatoEntity(String MOD_ID) {
        this.MOD_ID = MOD_ID;
        ENTITIES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, MOD_ID);
    }

    public <E extends Entity> DeferredHolder<EntityType<?>, EntityType<E>> register(String id, EntityType.EntityFactory<E> entityFactory) {
        // Defaults to 0.6 wide and 1.95 tall.
        return register(id, entityFactory, 0.6f, 1.95f);
    }

    public <E extends Entity> DeferredHolder<EntityType<?>, EntityType<E>> register(String id, EntityType.EntityFactory<E> entityFactory, float w, float h) {
        // Every type built here falls in the CREATURE category, and the id is also passed to
        // build.
        return register(id, () -> EntityType.Builder.of(entityFactory, MobCategory.CREATURE).sized(w, h).build(id));
    }

    /**
     * The generic bounds let the returned holder carry the exact type that the supplier returns.
     */
    public <T extends EntityType<?>, I extends T> DeferredHolder<EntityType<?>, I> register(String id, Supplier<? extends I> supplier) {
        return ENTITIES.register(id, supplier);
    }


    public void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }

    public DeferredRegister<EntityType<?>> getENTITIES() {
        return ENTITIES;
    }

    public static class EntityReg {
        public static final TomatoEntity ENTITIES = new TomatoEntity("tomatolib");

        public static void register(IEventBus eventBus) {
            ENTITIES.register(eventBus);
        }
    }
}
