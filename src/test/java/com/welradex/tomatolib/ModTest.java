/*
 * Loads the mod once, then checks what it registered, how using the tomato opens the example menu
 * and screen, and what that screen draws and how it answers the mouse. useTomato clears the
 * current screen before each use, so the returned screen is the one that use opened. frame renders
 * a screen into a fresh GuiGraphics and returns the recorded lines, which the tests search for
 * texture paths, positions and sizes. The dark-mode test changes the shared config and restores it
 * in a finally block, so later tests draw the light textures again.
 */
package com.welradex.tomatolib;

import static org.junit.jupiter.api.Assertions.*;

import com.electronwill.nightconfig.toml.TomlParser;
import com.welradex.tomatolib.client.gui.ExampleScreen;
import com.welradex.tomatolib.common.menu.ExampleMenu;
import com.welradex.tomatolib.common.reg.*;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the stand-in loader loads it, and its example screen as the client opens it. */
class ModTest {
    /**
     * Shared client instance; its current screen and sound log carry over between tests, which is
     * why useTomato and the settings test reset them.
     */
    static final Minecraft MC = Minecraft.getInstance();

    @BeforeAll
    static void load() {
        // Runs the mod's constructor once, so every register and the config exist before any test.
        ModLoader.load();
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("tomatolib", path);
    }

    /** Uses the tomato on a level and answers the screen that opened. */
    static AbstractContainerScreen<?> useTomato(Player player, boolean clientSide) {
        // Cleared first because a client-side use opens nothing; without this, the screen from an
        // earlier use would be returned.
        MC.setScreen(null);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.get(id("tomato"))));
        Item tomato = player.getItemInHand(InteractionHand.MAIN_HAND).getItem();
        // The item answers SUCCESS on both sides, so this assertion does not tell them apart; only
        // the returned screen does.
        assertEquals(InteractionResult.SUCCESS, tomato.use(new Level(clientSide), player, InteractionHand.MAIN_HAND).getResult());
        return MC.screen;
    }

    static List<String> frame(AbstractContainerScreen<?> screen, int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, mouseX, mouseY, 0);
        return graphics.lines();
    }

    @Test
    void loadReachesEveryRegisterAndRegistersTheConfig() {
        assertNotNull(BuiltInRegistries.ITEM.get(id("tomato")));
        assertNotNull(BuiltInRegistries.MENU.get(id("example_menu")));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.get(id("main")));
        assertTrue(Config.SPEC.isLoaded());
        // A register already on the mod bus refuses a second bus.
        List<Consumer<IEventBus>> registers = List.of(TomatoBlock.BlockReg::register, TomatoItem.ItemReg::register,
                TomatoBlockEntity.BlockEntityReg::register, TomatoEntity.EntityReg::register, TomatoComponents.ComponentsReg::register,
                TomatoContainer.ContainerReg::register, TomatoCreativeTab.CreativeTabReg::register);
        // Each register is handed a fresh bus, and all seven must throw because the mod
        // constructor already attached them.
        registers.forEach(register -> assertThrows(IllegalStateException.class, () -> register.accept(BusBuilder.builder().build())));
    }

    @Test
    void creativeTabShowsTitleIconAndItems() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("main"));
        Item tomato = BuiltInRegistries.ITEM.get(id("tomato"));
        assertEquals("TomatoLib", tab.getDisplayName().getString());
        assertSame(tomato, tab.getIconItem().getItem());
        // The tomato is the only item listed, so the tab holds nothing but the mod's items.
        assertEquals(List.of(tomato), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void tomatoOpensTheExampleScreenOnTheServerSideOnly() {
        Player player = new Player();
        assertNull(useTomato(player, true));
        AbstractContainerScreen<?> screen = useTomato(player, false);
        assertInstanceOf(ExampleMenu.class, player.containerMenu);
        // 36 slots: ExampleMenu adds the 27 main-inventory slots and the 9 hotbar slots.
        assertEquals(36, player.containerMenu.slots.size());
        assertInstanceOf(ExampleScreen.class, screen);
        assertEquals("Example Menu", screen.getTitle().getString());
    }

    @Test
    void statusTabDrawsEveryPart() {
        AbstractContainerScreen<?> screen = useTomato(new Player(), false);
        String frame = String.join("\n", frame(screen, 0, 0));
        assertFalse(frame.contains("missing texture"), frame);
        // Positions follow from the 176x166 panel whose top-left is at (125, 37). The background
        // is inset by the 4-pixel border to 129,41 at 168x158, and the first slot background sits
        // one pixel up and left of the slot at (8, 84), giving 132,120.
        for (String part : List.of("bg/bg_light.png 129,41 168x158", "slot/slot_light.png 132,120 18x18", "title/p2_light.png 138,27 74x11",
                "text \"Example Menu\" 139,30", "text \"Inventory\" 133,109", "tab_bg_light.png 301,63", "arrow/arrow_empty.png 200,71 26x7",
                "text \"Smelting...\" 180,57")) {
            assertTrue(frame.contains(part), part);
        }
        // The gauge's top edge moves with its live value, so only its fixed left, right and bottom
        // edges and its colour are matched.
        assertTrue(frame.matches("(?s).*fill 143,\\d+ to 155,87 color ffb51500.*"), frame);
        assertTrue(frame(screen, 305, 45).contains("tooltip \"Status\" 305,45"));
        assertTrue(frame(screen, 305, 70).contains("tooltip \"Settings\" 305,70"));
        // Hovering the gauge shows its current value with digit grouping over its 50,000 FE
        // capacity.
        assertTrue(String.join("\n", frame(screen, 150, 70)).matches("(?s).*tooltip \"[\\d,]+ / 50,000 FE\" 150,70.*"));
    }

    @Test
    void settingsTabSliderAndToggleRespondToTheMouse() {
        AbstractContainerScreen<?> screen = useTomato(new Player(), false);
        // 310,70 is on the Settings tab button, as its tooltip above shows, so the click switches
        // tabs.
        assertTrue(screen.mouseClicked(310, 70, 0));
        assertTrue(frame(screen, 0, 0).contains("text \"Volume: 50%\" 143,53 color 404040"));
        // 242,69 lands at the slider's right end and sets it to 100%; dragging 49 pixels left to
        // 193 brings it back to 50%.
        assertTrue(screen.mouseClicked(242, 69, 0));
        assertTrue(frame(screen, 0, 0).contains("text \"Volume: 100%\" 143,53 color 404040"));
        assertTrue(screen.mouseDragged(193, 69, 0, -49, 0));
        assertTrue(screen.mouseReleased(193, 69, 0));
        assertTrue(frame(screen, 0, 0).contains("text \"Volume: 50%\" 143,53 color 404040"));
        // Cleared so that the toggle's click sound is the first entry logged.
        MC.getSoundManager().played.clear();
        assertTrue(screen.mouseClicked(150, 88, 0));
        List<String> frame = frame(screen, 0, 0);
        assertTrue(frame.contains("fill 143,81 to 157,95 color ff555555"));
        assertTrue(frame.contains("text \"Enabled\" 163,84 color 404040"));
        assertEquals("minecraft:ui.button.click", MC.getSoundManager().played.get(0).getLocation().toString());
    }

    @Test
    void darkModeDrawsTheDarkTextures() {
        try {
            // acceptConfig swaps in a parsed TOML document, so the screen opened next reads
            // darkMode as true.
            Config.SPEC.acceptConfig(new TomlParser().parse("darkMode = true"));
            String dark = String.join("\n", frame(useTomato(new Player(), false), 0, 0));
            assertTrue(dark.contains("bg/bg_dark.png") && dark.contains("tab_bg_dark.png") && !dark.contains("_light"), dark);
        } finally {
            // An empty document makes darkMode fall back to its default, false; the finally block
            // keeps later tests on the light textures even when an assertion fails.
            Config.SPEC.acceptConfig(new TomlParser().parse(""));
        }
        assertFalse(String.join("\n", frame(useTomato(new Player(), false), 0, 0)).contains("_dark"));
    }
}
