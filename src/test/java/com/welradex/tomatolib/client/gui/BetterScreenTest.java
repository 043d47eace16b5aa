/*
 * Checks BetterScreen the way another mod would subclass it: on an ExampleMenu over one shared
 * player inventory, with each screen initialised at 427x240 before drawing. The tests cover its
 * two backgrounds, a texture image or a procedural frame, and the setters that move or hide parts
 * of the frame. They also cover the order in which clicks, drags and releases go to free elements,
 * the active tab, the tab buttons and the slots, and when tab hooks fire. frame renders once with
 * the mouse at 0,0 and joins the recorded lines for substring matching.
 */
package com.welradex.tomatolib.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.welradex.tomatolib.client.gui.elements.GUIButton;
import com.welradex.tomatolib.client.gui.elements.GUISlider;
import com.welradex.tomatolib.client.gui.elements.GUITab;
import com.welradex.tomatolib.common.Utility;
import com.welradex.tomatolib.common.menu.ExampleMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** BetterScreen as another mod's screen uses it, opened at 427 x 240. */
class BetterScreenTest {
    static final Inventory INVENTORY = new Player().getInventory();
    static final ResourceLocation BACKGROUND = Utility.resource("textures/gui/machine.png");

    @BeforeAll
    static void load() {
        ModLoader.load();
    }

    static BetterScreen<ExampleMenu> procedural(String title, int width, int height) {
        // An anonymous subclass given only a size and no background texture, which gives the
        // procedural frame.
        return new BetterScreen<>(new ExampleMenu(1, INVENTORY), INVENTORY, Component.literal(title), width, height, BlockPos.ZERO) {};
    }

    static <S extends BetterScreen<?>> S open(S screen) {
        // init centres the panel: 176x166 on 427x240 lands at ((427-176)/2, (240-166)/2) = (125,
        // 37) after integer division.
        screen.init(Minecraft.getInstance(), 427, 240);
        return screen;
    }

    static String frame(BetterScreen<?> screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        return String.join("\n", graphics.lines());
    }

    @Test
    void backgroundImageOrProceduralFrame() {
        String image = frame(open(new BetterScreen<>(new ExampleMenu(1, INVENTORY), INVENTORY, Component.literal("Box"), BACKGROUND, BlockPos.ZERO) {}));
        assertTrue(image.contains("missing texture tomatolib:textures/gui/machine.png 125,37 176x166"), image);
        assertFalse(image.contains("bg/bg_") || image.contains("slot/slot_"));
        assertTrue(image.contains("title/p2_light.png 138,27 20x11"));
        // A given size re-centres the image: 200x100 lands at (113, 70).
        String sized = frame(open(new BetterScreen<>(new ExampleMenu(1, INVENTORY), INVENTORY, Component.literal("Box"), BACKGROUND, 200, 100, BlockPos.ZERO) {}));
        assertTrue(sized.contains("machine.png 113,70 200x100"));
        String procedural = frame(open(procedural("", 200, 100)));
        // The procedural fill is inset by the default 4-pixel border: 113+4, 70+4, 200-8, 100-8.
        // The bottom-right corner piece sits at 113+200-4, 70+100-4.
        assertTrue(procedural.contains("blit tomatolib:textures/gui/better/bg/bg_light.png 117,74 192x92"));
        assertTrue(procedural.contains("bg/down_right_light.png 309,166 4x4"));
        assertFalse(procedural.contains("title/"), "an empty title has no plate");
    }

    @Test
    void settersChangeWhatIsDrawn() {
        BetterScreen<ExampleMenu> screen = open(procedural("Box", 176, 166));
        screen.addTab(new GUITab());
        screen.addTab(new GUITab());
        screen.setBorderThickness(2);
        screen.setSlotSize(20);
        screen.setTitlePosition(0, 0);
        // Tab buttons start 5 pixels right of the panel's right edge and 10 below its top, 301+5 =
        // 306 and 37+10 = 47; with size 10 and gap 0 the second button is at 57.
        screen.setTabPosition(5, 10);
        screen.setTabButtonSize(10);
        screen.setTabButtonGap(0);
        String frame = frame(screen);
        // With border 2 the corner piece shrinks to 2x2, and slot size 20 keeps the slot
        // background's corner at 132,120 but draws it 20x20.
        assertTrue(frame.contains("bg/top_left_light.png 125,37 2x2") && frame.contains("slot/slot_light.png 132,120 20x20"), frame);
        assertTrue(frame.contains("title/p1_light.png 125,37") && frame.contains("text \"Box\" 129,40"));
        assertTrue(frame.contains("tab_bg_light.png 306,47 10x10") && frame.contains("tab_bg_light.png 306,57 10x10"));
        screen.setDrawFrame(false);
        screen.setDrawSlotBackgrounds(false);
        screen.setDrawTitlePlate(false);
        // Resizing re-centres: 100x50 puts the panel at (163, 95), so the first tab button moves
        // to 163+100+5 = 268 and 95+10 = 105.
        screen.setPanelSize(100, 50);
        frame = frame(screen);
        assertFalse(frame.contains("bg/") || frame.contains("slot/") || frame.contains("title/"), frame);
        assertTrue(frame.contains("tab_bg_light.png 268,105"), "the panel is centred again");
    }

    @Test
    void clicksGoToElementsThenActiveTabThenTabButtonsThenSlots() {
        BetterScreen<ExampleMenu> screen = open(procedural("Box", 176, 166));
        List<String> clicked = new ArrayList<>();
        // Over the first inventory slot at (8, 84), before a second button at the same place.
        screen.addButton(7, 83, 18, 18, null).setPlayClickSound(false).setOnClick(() -> clicked.add("element"));
        screen.addButton(new GUIButton(7, 83, 18, 18, null)).setOnClick(() -> clicked.add("second"));
        GUITab first = screen.addTab(new GUITab());
        first.add(new GUIButton(50, 10, 10, 10, null).setPlayClickSound(false).setOnClick(() -> clicked.add("tab")));
        screen.addTab(new GUITab().setOnOpen(() -> clicked.add("opened")));
        // 135,124 is inside both buttons; only the first one added gets the click, so "second" is
        // never recorded.
        assertTrue(screen.mouseClicked(135, 124, 0));
        // 177,49 is inside the first tab's button at panel offset (50, 10); 305,65 hits the second
        // tab button, which opens that tab.
        assertTrue(screen.mouseClicked(177, 49, 0));
        assertTrue(screen.mouseClicked(305, 65, 0));
        assertEquals(List.of("element", "tab", "opened"), clicked);
        assertEquals(1, screen.tabIndex);
        assertFalse(screen.mouseClicked(177, 49, 0), "the closed tab's element takes no click");
        // 155,124 is over the second inventory slot at panel offset (26, 84), with no element
        // above it, so slot handling takes the click.
        assertTrue(screen.mouseClicked(155, 124, 0), "a slot takes the click");
    }

    @Test
    void dragsGoToElementsThenActiveTabAndReleasesReachAll() {
        BetterScreen<ExampleMenu> screen = open(procedural("Box", 176, 166));
        GUISlider top = screen.addElement(new GUISlider(0, 0, 100, 8, null));
        GUISlider bottom = screen.addElement(new GUISlider(0, 10, 100, 8, null));
        GUISlider inTab = new GUISlider(0, 20, 100, 8, null);
        screen.addTab(new GUITab().add(inTab));
        // Panel (125, 37) plus (50, 4) is the middle of the top slider, and plus (50, 24) is the
        // middle of the tab's slider. Each click sets its slider to 0.5 and starts its drag.
        assertTrue(screen.mouseClicked(125 + 50, 37 + 4, 0));
        assertTrue(screen.mouseClicked(125 + 50, 37 + 24, 0));
        assertTrue(screen.mouseDragged(125 + 96, 37 + 4, 0, 42, 0));
        assertEquals(1.0, top.getValue());
        assertEquals(0.5, inTab.getValue(), "the first element that takes the drag stops it");
        // The release reaches every element regardless of the mouse, so both sliders stop dragging
        // and the next drag at the left end changes nothing.
        assertTrue(screen.mouseReleased(0, 0, 0));
        assertFalse(screen.mouseDragged(125 + 4, 37 + 4, 0, -92, 0), "every slider saw the release");
        assertEquals(0.0, bottom.getValue());
    }

    @Test
    void selectTabFiresHooksOnlyOnARealChange() {
        BetterScreen<ExampleMenu> screen = procedural("Box", 176, 166);
        List<String> hooks = new ArrayList<>();
        screen.addTab(new GUITab().setOnOpen(() -> hooks.add("open 0")).setOnClose(() -> hooks.add("close 0")));
        screen.addTab(new GUITab().setOnOpen(() -> hooks.add("open 1")).setOnClose(() -> hooks.add("close 1")));
        open(screen);
        // Initialising a second time does not fire the first tab's open hook again.
        open(screen);
        // -1 and 2 are out of range for two tabs, and 0 is already active, so none of these three
        // calls fires a hook.
        screen.selectTab(-1);
        screen.selectTab(2);
        screen.selectTab(0);
        screen.selectTab(1);
        assertEquals(List.of("open 0", "close 0", "open 1"), hooks);
        assertEquals(1, screen.tabIndex);
    }
}
