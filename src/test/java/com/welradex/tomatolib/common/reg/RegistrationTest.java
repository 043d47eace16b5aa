/*
 * Drives the registration helpers as a second mod would: each test creates helpers under its own
 * namespace, attaches them to a fresh bus, queues entries, then fires that bus's registry events
 * before reading results. Order matters: helpers go on the bus first and entries are added before
 * firing. The item helper must be at hand when a block helper makes block items or a creative tab
 * lists them. Machine reads the static machineType, so the block entity test sets it before any
 * Machine is constructed.
 */
package com.welradex.tomatolib.common.reg;

import static org.junit.jupiter.api.Assertions.*;

import com.welradex.tomatolib.common.Utility;
import com.welradex.tomatolib.common.block.ExtendedBlock;
import com.welradex.tomatolib.common.blockentity.ExtendedBE;
import com.welradex.tomatolib.common.item.ExampleGuiItem;
import com.welradex.tomatolib.common.item.ExtendedItem;
import com.welradex.tomatolib.common.menu.ExampleMenu;
import com.welradex.tomatolib.common.reg.regData.regDataBlock;
import com.welradex.tomatolib.common.reg.regData.regDataBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The registration helpers as another mod calls them, each test on a mod bus of its own. */
class RegistrationTest {
    /**
     * Set by the block entity test right after registration, and read by Machine's constructor,
     * which the registered type's factory calls.
     */
    static DeferredHolder<BlockEntityType<?>, BlockEntityType<Machine>> machineType;

    static class Machine extends ExtendedBE {
        Machine(BlockPos pos, BlockState state) {
            super(machineType.get(), pos, state);
        }
    }

    @BeforeAll
    static void load() {
        // The example menu type comes from the mod itself.
        ModLoader.load();
    }

    static IEventBus bus() {
        // A new bus per test keeps each test's deferred registers apart from the mod's own and
        // from each other's.
        return BusBuilder.builder().build();
    }

    static void fire(IEventBus bus) {
        // Fires the registry events for this bus only, filling every holder queued on it.
        ModLoader.fireRegistryEvents(List.of(bus));
    }

    /**
     * Maps the tab's displayed stacks to their items, keeping the display order.
     */
    static List<Item> listed(DeferredHolder<CreativeModeTab, CreativeModeTab> tab) {
        return tab.get().getDisplayItems().stream().map(ItemStack::getItem).toList();
    }

    @Test
    void itemsByIdPropertiesFactoryAndBlockItem() {
        IEventBus bus = bus();
        TomatoItem items = new TomatoItem("itemmod");
        TomatoBlock blocks = new TomatoBlock("itemmod");
        items.register(bus);
        blocks.register(bus);
        DeferredHolder<Item, Item> plain = items.registerItem("plain");
        DeferredHolder<Item, Item> extended = items.registerItem("extended", ExtendedItem::new, new Item.Properties());
        DeferredHolder<Item, Item> gui = items.registerItem("gui", ExampleGuiItem::new, new Item.Properties());
        // false keeps the block off the exception list; its item is made separately on the next
        // line.
        DeferredHolder<Block, Block> block = blocks.registerBlock("stone", false, () -> new ExtendedBlock(Blocks.IRON_ORE.properties()));
        // The block item takes the block's id as its own, itemmod:stone.
        DeferredHolder<Item, BlockItem> blockItem = items.registerBlockItem(block);
        fire(bus);
        assertEquals(ResourceLocation.fromNamespaceAndPath("itemmod", "plain"), BuiltInRegistries.ITEM.getKey(plain.get()));
        assertInstanceOf(ExtendedItem.class, extended.get());
        assertInstanceOf(ExampleGuiItem.class, gui.get());
        assertSame(block.get(), blockItem.get().getBlock());
        assertEquals(ResourceLocation.fromNamespaceAndPath("itemmod", "stone"), BuiltInRegistries.ITEM.getKey(blockItem.get()));
        // Utility.resource builds ids in the tomatolib namespace, whatever namespace these helpers
        // use.
        assertEquals("tomatolib:tomato", Utility.resource("tomato").toString());
        // Entries come too late once the registry event has fired.
        assertThrows(IllegalStateException.class, () -> items.registerItem("late"));
    }

    @Test
    void blocksWithExceptionsAndIronOreDefault() {
        IEventBus bus = bus();
        TomatoItem items = new TomatoItem("blockmod");
        TomatoBlock blocks = new TomatoBlock("blockmod");
        items.register(bus);
        blocks.register(bus);
        // true records the block's id in exceptions.
        DeferredHolder<Block, Block> hidden = blocks.registerBlock("hidden", true, () -> new Block(new Block.Properties()));
        // The two-argument form makes a block with iron ore's properties and registers its item in
        // items. It also adds the block to exceptions after hidden, as the list order below shows.
        regDataBlock ore = blocks.registerBlock("ore", items);
        fire(bus);
        assertEquals(List.of(hidden.getId(), ore.block.getId()), blocks.exceptions);
        // assertSame: the block shares iron ore's properties object rather than an equal one.
        assertSame(Blocks.IRON_ORE.properties(), ore.block.get().properties());
        assertSame(ore.item.get(), ore.block.get().asItem());
    }

    @Test
    void blockEntityRegistersBlockItemAndType() {
        IEventBus bus = bus();
        TomatoItem items = new TomatoItem("bemod");
        TomatoBlock blocks = new TomatoBlock("bemod");
        TomatoBlockEntity blockEntities = new TomatoBlockEntity("bemod");
        items.register(bus);
        blocks.register(bus);
        blockEntities.register(bus);
        // Default properties register the block, its item in items, and a block entity type valid
        // only for that block.
        regDataBlockEntity<Machine> machine = blockEntities.register("machine", Machine::new, () -> new Block(new Block.Properties()), items, blocks);
        machineType = machine.blockEntity;
        // The same factory and block supplier under another id, with ONLY_BLOCK instead of the
        // default properties.
        regDataBlockEntity<Machine> shown = blockEntities.register("shown", Machine::new, () -> new Block(new Block.Properties()),
                TomatoBlockEntity.Properties.ONLY_BLOCK, items, blocks);
        fire(bus);
        BlockState state = machine.blockData.block.get().defaultBlockState();
        // create calls Machine::new, which reads machineType set above, so the new entity's type
        // is the registered one.
        Machine created = machine.blockEntity.get().create(BlockPos.ZERO, state);
        assertSame(machine.blockEntity.get(), created.getType());
        assertTrue(machine.blockEntity.get().isValid(state));
        // shown's block is a different block, so the machine type rejects its state.
        assertFalse(machine.blockEntity.get().isValid(shown.blockData.block.get().defaultBlockState()));
        assertSame(machine.blockData.item.get(), machine.blockData.block.get().asItem());
        // No data fixer type is known for this id, so the field stays null.
        assertNull(machine.blockEntityType);
        // Properties.TRUE lists the block by its item; ONLY_BLOCK registers no item and keeps the block out of the tab.
        assertEquals(List.of(shown.blockData.block.getId()), blocks.exceptions);
        assertNull(shown.blockData.item);
        // Only machine's item reached items; shown added none.
        assertEquals(List.of(machine.blockData.item), List.copyOf(items.getITEMS().getEntries()));
    }

    @Test
    void entitiesInCreatureCategoryWithDefaultOrGivenSize() {
        IEventBus bus = bus();
        TomatoEntity entities = new TomatoEntity("entitymod");
        entities.register(bus);
        // Without a size, the type uses the CREATURE category at 0.6 by 1.95.
        DeferredHolder<EntityType<?>, EntityType<Entity>> plain = entities.register("plain", Entity::new);
        DeferredHolder<EntityType<?>, EntityType<Entity>> big = entities.register("big", Entity::new, 2f, 3f);
        // The supplier form registers whatever type it builds, unchanged.
        DeferredHolder<EntityType<?>, EntityType<Entity>> custom = entities.register("custom",
                () -> EntityType.Builder.<Entity>of(Entity::new, MobCategory.CREATURE).build("custom"));
        fire(bus);
        assertEquals(List.of(MobCategory.CREATURE, 0.6f, 1.95f), List.of(plain.get().getCategory(), plain.get().getWidth(), plain.get().getHeight()));
        assertEquals(List.of(2f, 3f), List.of(big.get().getWidth(), big.get().getHeight()));
        // create on a level gives an entity of the registered type.
        assertSame(big.get(), big.get().create(new Level(false)).getType());
        assertSame(custom.get(), BuiltInRegistries.ENTITY_TYPE.get(custom.getId()));
    }

    @Test
    void componentsAndMenusUnderTheModId() {
        IEventBus bus = bus();
        TomatoComponents components = new TomatoComponents("menumod");
        TomatoContainer containers = new TomatoContainer("menumod");
        components.register(bus);
        containers.register(bus);
        // getDATA_COMPONENTS exposes the underlying register, so components are added to it
        // directly.
        DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> count = components.getDATA_COMPONENTS()
                .register("count", () -> DataComponentType.<Integer>builder().build());
        DeferredHolder<MenuType<?>, MenuType<ExampleMenu>> simple = containers.register("simple", ExampleMenu::new);
        // register2 takes a factory that also receives extra data; this one ignores the data and
        // builds the same 36-slot menu.
        DeferredHolder<MenuType<?>, MenuType<ExampleMenu>> withData = containers.register2("with_data", (id, inv, data) -> new ExampleMenu(id, inv));
        fire(bus);
        assertSame(count.get(), BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.fromNamespaceAndPath("menumod", "count")));
        Inventory inventory = new Player().getInventory();
        // The container id passed to create reaches the menu.
        assertEquals(7, simple.get().create(7, inventory).containerId);
        assertEquals(36, withData.get().create(8, inventory).slots.size());
        assertSame(withData.get(), BuiltInRegistries.MENU.get(ResourceLocation.fromNamespaceAndPath("menumod", "with_data")));
    }

    @Test
    void creativeTabsListItemsThenBlocksEachOnce() {
        IEventBus bus = bus();
        TomatoItem items = new TomatoItem("tabmod");
        TomatoItem otherItems = new TomatoItem("tabmod_other");
        TomatoBlock blocks = new TomatoBlock("tabmod");
        TomatoCreativeTab tabs = new TomatoCreativeTab("tabmod");
        items.register(bus);
        otherItems.register(bus);
        blocks.register(bus);
        DeferredHolder<Item, Item> apple = items.registerItem("apple");
        // The ore's item goes into the listed item register; the plain block's item does not.
        regDataBlock ore = blocks.registerBlock("ore", items);
        // Registered without an item; plainItem comes from otherItems, a register the tab is not
        // given.
        DeferredHolder<Block, Block> plain = blocks.registerBlock("plain", false, () -> new Block(new Block.Properties()));
        DeferredHolder<Item, BlockItem> plainItem = otherItems.registerBlockItem(plain);
        // Not an exception, but its item is in the listed item register too.
        DeferredHolder<Item, BlockItem> sharedItem = items.registerBlockItem(blocks.registerBlock("shared", false, () -> new Block(new Block.Properties())));
        // An exception added by id, and a block whose item is nowhere.
        blocks.registerBlock("hidden", false, () -> new Block(new Block.Properties()));
        blocks.exceptions.add(ResourceLocation.fromNamespaceAndPath("tabmod", "hidden"));
        // The tab lists the entries of items in order (apple, ore's item, shared's item), then
        // adds the items of non-exception blocks not yet listed, which contributes plain's item
        // only.
        DeferredHolder<CreativeModeTab, CreativeModeTab> main = tabs.register(bus, items, blocks, () -> new ItemStack(apple.get()));
        DeferredHolder<CreativeModeTab, CreativeModeTab> extra = tabs.registerExtraTab(() -> new ItemStack(apple.get()), items, blocks, "itemGroup.");
        fire(bus);
        List<Item> expected = List.of(apple.get(), ore.item.get(), sharedItem.get(), plainItem.get());
        // shared's item appears once although its block is no exception, and neither ore nor
        // hidden is added from the block list.
        assertEquals(expected, listed(main));
        assertEquals(expected, listed(extra));
        // register builds the title key from item_group. and the namespace, while registerExtraTab
        // uses the prefix it is given.
        assertEquals("item_group.tabmod", main.get().getDisplayName().getString());
        assertEquals("itemGroup.tabmod", extra.get().getDisplayName().getString());
        assertSame(apple.get(), extra.get().getIconItem().getItem());
    }
}
