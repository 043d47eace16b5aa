package com.welradex.tomatolib.client.gui;

import com.welradex.tomatolib.Config;
import com.welradex.tomatolib.client.gui.elements.BaseElement;
import com.welradex.tomatolib.client.gui.elements.GUIButton;
import com.welradex.tomatolib.client.gui.elements.GUITab;
import com.welradex.tomatolib.common.Utility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Replacement for {@link AbstractContainerScreen} that supports procedural framing with configurable item slots, title bar, and tabs.
 * @param <T> Container menu type
 */
public abstract class BetterScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {

    /** UI elements */
    private final List<BaseElement<?>> elements = new ArrayList<>();

    /** Additional tabs */
    private final List<GUITab> tabs = new ArrayList<>();

    /** Which tab is active (0-indexed) */
    public int tabIndex = 0;

    /** Tab have been initialised with their opened state */
    private boolean tabsInitialised = false;

    /** This block position */
    public BlockPos pos;

    /** Optional background image (other than procedural) */
    @Nullable
    private final ResourceLocation background;

    /** Indicates if parent was constructed with background image */
    private final boolean usesBackground;

    /** Whether this UI was created with dark color variants */
    private final boolean darkMode;

    /** Player inventory this screen was opened with */
    private final Inventory playerInventory;

    /** Resolve a texture of the given color variant */
    private static ResourceLocation loadResource(String mode, String asset) {
        // For example, mode "dark" and asset "bg/bg" resolve to
        // "textures/gui/better/bg/bg_dark.png".
        return Utility.resource("textures/gui/better/" + asset + "_" + mode + ".png");
    }

    /** Constructor for shared logic */
    private BetterScreen(T menu, Inventory playerInventory, Component title, @Nullable ResourceLocation background,
                         int width, int height, BlockPos pos, boolean darkMode) {
        super(menu, playerInventory, title);
        this.pos = pos;
        this.playerInventory = playerInventory;

        this.background = background;
        // A null background selects the procedural frame; with a background set, the frame, slot
        // boxes and their settings are not drawn.
        this.usesBackground = background != null; // do not use procedural parts if background is set

        this.darkMode = darkMode;

        this.imageWidth = width;
        this.imageHeight = height;

        // Resolve the texture variant once and reuse for all elements
        String mode = darkMode ? "dark" : "light";
        this.BG = loadResource(mode, "bg/bg");
        this.BG_TOP_BORDER = loadResource(mode, "bg/top_border");
        this.BG_LEFT_BORDER = loadResource(mode, "bg/left_border");
        this.BG_RIGHT_BORDER = loadResource(mode, "bg/right_border");
        this.BG_DOWN_BORDER = loadResource(mode, "bg/down_border");
        this.BG_TOP_LEFT_CORNER = loadResource(mode, "bg/top_left");
        this.BG_TOP_RIGHT_CORNER = loadResource(mode, "bg/top_right");
        this.BG_DOWN_LEFT_CORNER = loadResource(mode, "bg/down_left");
        this.BG_DOWN_RIGHT_CORNER = loadResource(mode, "bg/down_right");
        this.BG_EMPTY_SLOT = loadResource(mode, "slot/slot");
        this.TITLE_P1 = loadResource(mode, "title/p1");
        this.TITLE_P2 = loadResource(mode, "title/p2");
        this.TITLE_P3 = loadResource(mode, "title/p3");
        this.TAB_BG = loadResource(mode, "tab_bg");
    }

    /**
     * Create a screen with a background image (custom width and height), using globally configured color variant
     *
     * @param width   Panel width in pixels
     * @param height  Panel height in pixels
     */
    public BetterScreen(T menu, Inventory playerInventory, Component title, ResourceLocation background, int width, int height, BlockPos pos) {
        this(menu, playerInventory, title, background, width, height, pos, Config.isDarkMode());
    }

    /**
     * Create a screen with a background image, using globally configured color variant
     */
    public BetterScreen(T menu, Inventory playerInventory, Component title, ResourceLocation background, BlockPos pos) {
        // 176x166 is the vanilla container screen size.
        this(menu, playerInventory, title, background, 176, 166, pos, Config.isDarkMode());
    }

    /**
     * Create a screen with a procedural frame, using globally configured color variant
     */
    public BetterScreen(T menu, Inventory playerInventory, Component title, BlockPos pos) {
        this(menu, playerInventory, title, null, 176, 166, pos, Config.isDarkMode());
    }

    /**
     * Create a screen with a procedural frame, using globally configured color variant
     *
     * @param width   Panel width in pixels
     * @param height  Panel height in pixels
     */
    public BetterScreen(T menu, Inventory playerInventory, Component title, int width, int height, BlockPos pos) {
        this(menu, playerInventory, title, null, width, height, pos, Config.isDarkMode());
    }

    // ---------- element API ----------

    /**
     * Register a UI element and return it for fluent configuration.
     */
    protected <Q extends BaseElement<Q>> Q addElement(Q element) {
        elements.add(element);
        return element;
    }

    /**
     * Convenience: create a {@link GUIButton} with the given bounds and surface, register it, and return it.
     */
    protected GUIButton addButton(int x, int y, int w, int h, ResourceLocation surface) {
        return addElement(new GUIButton(x, y, w, h, surface));
    }

    /**
     * Register a pre-built button and return it for fluent configuration.
     */
    protected GUIButton addButton(GUIButton button) {
        return addElement(button);
    }

    /**
     * Register a new tab which may later be displayed
     */
    protected GUITab addTab(GUITab tab) {
        tabs.add(tab);
        return tab;
    }

    /** Currently selected tab, derived from current tab index */
    @Nullable
    protected GUITab activeTab() {
        // Requires tabIndex to lie in [0, tabs.size()); tabIndex is public and not checked here.
        return tabs.isEmpty() ? null : tabs.get(tabIndex);
    }

    /** Select a tab by index; fires close/open hooks. */
    protected void selectTab(int index) {
        // Out-of-range indexes and re-selecting the current tab are ignored, so the close and open
        // hooks only fire on a real change.
        if (index < 0 || index >= tabs.size() || index == tabIndex) return;
        // The old tab is closed before the index moves, and the new one is opened after.
        tabs.get(tabIndex).onClosed();
        tabIndex = index;
        tabs.get(tabIndex).onOpened();
    }

    /**
     * Programmatically resize the panel (content size)
     */
    protected void setPanelSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        // Before the screen is initialised, width and height are not yet known. Vanilla init
        // recomputes the position anyway. For example, a 427-wide window and a 176 panel give
        // leftPos = 125 (integer division).
        if (minecraft != null) {
            this.leftPos = (this.width - imageWidth) / 2;
            this.topPos = (this.height - imageHeight) / 2;
        }
    }

    // adjust builder knobs
    /**
     * Border thickness around content (pixels)
     */
    protected void setBorderThickness(int px) { this.borderThickness = Math.max(0, px); }

    /**
     * Slot box size (pixels)
     */
    protected void setSlotSize(int px) { this.slotSize = Math.max(0, px); }

    /**
     * Square size for tab buttons
     */
    protected void setTabButtonSize(int px) { this.tabButtonSize = Math.max(0, px); }

    /**
     * Gap between tab buttons
     */
    protected void setTabButtonGap(int px) { this.tabButtonGap = Math.max(0, px); }

    /**
     * Toggle drawing of the border frame
     */
    protected void setDrawFrame(boolean draw) { this.drawFrame = draw; }

    /**
     * Toggle drawing of slot backgrounds
     */
    protected void setDrawSlotBackgrounds(boolean draw) { this.drawSlotBackgrounds = draw; }

    /**
     * Toggle drawing of the title plate
     */
    protected void setDrawTitlePlate(boolean draw) { this.drawTitlePlate = draw; }

    /**
     * Move the title plate
     */
    protected void setTitlePosition(int x, int y) {
        title_start_x = x;
        title_start_y = y;
    }

    /**
    * Set top tab position
     */
    protected void setTabPosition(int x, int y) {
        tab_start_x = x;
        tab_start_y = y;
    }

    /** Whether dark color variants are used */
    public boolean isDarkMode() {
        return this.darkMode;
    }

    // ---------- rendering layers ----------

    /** Settings */
    private int borderThickness = 4;
    private int slotSize = 18;
    private int tabButtonSize = 20;
    private int tabButtonGap = 2;
    private boolean drawFrame = true;
    private boolean drawSlotBackgrounds = true;
    private boolean drawTitlePlate = true;

    /** Position */
    protected int title_start_x = 10;
    /**
     * A negative offset places the title plate above the panel's top edge.
     */
    protected int title_start_y = -10;
    protected int tab_start_x = 0;
    protected int tab_start_y = 4;

    /** Custom styling */
    private final ResourceLocation BG; // fill
    private final ResourceLocation BG_TOP_BORDER;
    private final ResourceLocation BG_LEFT_BORDER;
    private final ResourceLocation BG_RIGHT_BORDER;
    private final ResourceLocation BG_DOWN_BORDER; // down
    private final ResourceLocation BG_TOP_LEFT_CORNER; // corner
    private final ResourceLocation BG_TOP_RIGHT_CORNER;
    private final ResourceLocation BG_DOWN_LEFT_CORNER;
    private final ResourceLocation BG_DOWN_RIGHT_CORNER;
    private final ResourceLocation BG_EMPTY_SLOT;
    private final ResourceLocation TITLE_P1;
    private final ResourceLocation TITLE_P2;
    private final ResourceLocation TITLE_P3;
    private final ResourceLocation TAB_BG;

    /**
     * Draw border frame around content area
     */
    private void renderProceduralFrame(GuiGraphics guiGraphics) {
        int b = borderThickness;
        int x = leftPos;
        int y = topPos;
        int w = imageWidth;
        int h = imageHeight;
        if (drawFrame) {
            // Fill and borders
            guiGraphics.blit(BG, x+b, y+b, w-2*b, h-2*b, 0, 0, 1, 1, 1, 1); // fill
            guiGraphics.blit(BG_TOP_BORDER, x+b, y, w-2*b, b, 0, 0, 1, 4, 1, 4);
            guiGraphics.blit(BG_DOWN_BORDER, x+b, y+h-b, w-2*b, b, 0, 0, 1, 4, 1, 4);
            guiGraphics.blit(BG_LEFT_BORDER, x, y+b, b, h-2*b, 0, 0, 1, 4, 1, 4);
            guiGraphics.blit(BG_RIGHT_BORDER, x+w-b, y+b, b, h-2*b, 0, 0, 4, 1, 4, 1);

            // Corners [TL, TR, BL, BR]
            guiGraphics.blit(BG_TOP_LEFT_CORNER, x, y, 0, 0, b, b, b, b);
            guiGraphics.blit(BG_TOP_RIGHT_CORNER, x+w-b, y, 0, 0, b, b, b, b);
            guiGraphics.blit(BG_DOWN_LEFT_CORNER, x, y+h-b, 0, 0, b, b, b, b);
            guiGraphics.blit(BG_DOWN_RIGHT_CORNER, x+w-b, y+h-b, 0, 0, b, b, b, b);
        }

        // Slots
        if (drawSlotBackgrounds) {
            renderSlotBackgrounds(guiGraphics);
        }
    }

    /**
     * Render a background square behind each slot of the menu, offset by 1px.
     */
    private void renderSlotBackgrounds(GuiGraphics guiGraphics) {
        for (Slot slot : this.menu.slots) {
            // Slot x/y is the 16px item origin. An 18px box starting 1px up and left frames it, so
            // a slot at (8,84) gets a box from (7,83) to (25,101).
            guiGraphics.blit(BG_EMPTY_SLOT, leftPos + slot.x - 1, topPos + slot.y - 1, 0,0, slotSize, slotSize, slotSize, slotSize);
        }
    }

    /**
     * Right side stacked square buttons for tabs
     */
    private void renderTabButtons(GuiGraphics guiGraphics) {
        for (int i = 0; i < tabs.size(); i++) {
            // All tab buttons share one column; only y depends on the index.
            int bx = tabButtonX();
            int by = tabButtonY(i);

            guiGraphics.blit(TAB_BG, bx, by, 0,0, tabButtonSize, tabButtonSize, tabButtonSize, tabButtonSize);

            ResourceLocation icon = tabs.get(i).getIcon();
            if (icon != null) {
                int inset = 2;
                // With the default size 20, the icon is 16x16, inset 2px on each side.
                int iconSize = Math.max(0, tabButtonSize - inset * 2);
                guiGraphics.blit(icon, bx + inset, by + inset, 0, 0, iconSize, iconSize, iconSize, iconSize);
            }
        }
    }

    /** X position of tab buttons, right of the panel */
    private int tabButtonX() {
        return leftPos + imageWidth + tab_start_x;
    }

    /** Y position of tab button at index */
    private int tabButtonY(int index) {
        // For example, index 2 with size 20 and gap 2 sits at topPos + 4 + 44.
        return topPos + tab_start_y + index * (tabButtonSize + tabButtonGap);
    }


    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        if (usesBackground) {
            // This blit form assumes a 256x256 texture and draws its top-left imageWidth x
            // imageHeight region.
            guiGraphics.blit(background, leftPos, topPos, 0, 0, imageWidth, imageHeight);
        } else {
            renderProceduralFrame(guiGraphics);
        }
        // The plate is skipped for an empty title. Two 3px caps surround a 1px middle strip
        // stretched to the text width plus 2. A 50px title gives a 58px plate.
        if (drawTitlePlate && !title.getString().isEmpty()) {
            int width = font.width(title) + 2;
            int tx = leftPos + title_start_x;
            int ty = topPos + title_start_y;
            guiGraphics.blit(TITLE_P1, tx, ty, 0, 0, 3, 11, 3, 11);
            guiGraphics.blit(TITLE_P2, tx+3, ty, 0, 0, width, 11, 1, 11);
            guiGraphics.blit(TITLE_P3, tx+3+width, ty, 0, 0, 3, 11, 3, 11);
        }

        // elements and tabs
        for (BaseElement<?> element : elements) {
            element.render(guiGraphics, leftPos, topPos, mouseX, mouseY, partialTick);
        }

        if (!tabs.isEmpty()) {
            renderTabButtons(guiGraphics);
            // Only the active tab's content is drawn; the other tabs show just their buttons.
            tabs.get(tabIndex).render(guiGraphics, leftPos, topPos, mouseX, mouseY, partialTick);
        }
    }

    // ---------- lifecycle and input ----------

    @Override
    protected void init() {
        super.init();
        // inform the active tab that it's opening
        if (!tabs.isEmpty() && !tabsInitialised) {
            tabsInitialised = true;
            tabs.get(tabIndex).onOpened();
        }
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Vanilla draws the background, slots and labels first, so the tooltips below appear above
        // them.
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        // Tooltips for main elements
        for (BaseElement<?> e : elements) {
            e.renderTooltip(guiGraphics, this.font, leftPos, topPos, mouseX, mouseY);
        }

        // Tooltips for the active tab and tab-button tooltips
        if (!tabs.isEmpty()) {
            GUITab active = tabs.get(tabIndex);
            active.renderTooltips(guiGraphics, this.font, leftPos, topPos, mouseX, mouseY);

            for (int i = 0; i < tabs.size(); i++) {
                Component tip = tabs.get(i).getTooltip();
                // Tabs without a tooltip get no hover text on their button.
                if (tip == null) continue;

                int bx = tabButtonX();
                int by = tabButtonY(i);
                if (mouseX >= bx && mouseX <= bx + tabButtonSize && mouseY >= by && mouseY <= by + tabButtonSize) {
                    guiGraphics.renderTooltip(this.font, tip, mouseX, mouseY);
                }
            }
        }

        // The item tooltip for a hovered slot is drawn last.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Absolute origin for content layer children
        int ox = leftPos;
        int oy = topPos;

        // Main elements get first chance, then the active tab and tab buttons, then vanilla slots
        for (BaseElement<?> e : elements) {
            // The first handler that returns true consumes the click, so an element overlapping a
            // slot blocks the slot click.
            if (e.mouseClicked(mouseX, mouseY, button, ox, oy)) return true;
        }
        if (!tabs.isEmpty()) {
            if (tabs.get(tabIndex).mouseClicked(mouseX, mouseY, button, ox, oy)) return true;

            for (int i = 0; i < tabs.size(); i++) {
                int bx = tabButtonX();
                int by = tabButtonY(i);

                if (mouseX >= bx && mouseX <= bx + tabButtonSize && mouseY >= by && mouseY <= by + tabButtonSize) {
                    // Clicking the already active tab's button is still consumed, but selectTab
                    // fires no hooks.
                    selectTab(i);
                    return true;
                }
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        int ox = leftPos;
        int oy = topPos;

        // Elements get first chance
        for (BaseElement<?> e : elements) {
            if (e.mouseDragged(mouseX, mouseY, button, dragX, dragY, ox, oy)) return true;
        }

        // Then active tab may handle drag
        if (!tabs.isEmpty() && tabs.get(tabIndex).mouseDragged(mouseX, mouseY, button, dragX, dragY, ox, oy)) return true;

        // Fall back to default behavior
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        int ox = leftPos;
        int oy = topPos;

        boolean handled = false;

        // Let all elements see the release (e.g., to finish drags)
        for (BaseElement<?> e : elements) {
            // No early return, so every element sees the release even after one has handled it.
            if (e.mouseReleased(mouseX, mouseY, button, ox, oy)) handled = true;
        }

        // Active tab gets the release as well
        if (!tabs.isEmpty() && tabs.get(tabIndex).mouseReleased(mouseX, mouseY, button, ox, oy)) handled = true;

        // Always forward to vanilla to complete drag-and-drop / item pickup
        return super.mouseReleased(mouseX, mouseY, button) || handled;
    }

    // ---------- labels and framing ----------

    /**
     * Default labels: content title at top-left and inventory label. Can be overriden if needed
     */
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Vanilla draws labels relative to the panel origin. The +4/+3 offset places the text past
        // the plate's 3px cap. With the defaults, the title lands at (14,-7).
        guiGraphics.drawString(font, this.title, title_start_x + 4, title_start_y + 3, 0x404040, false);
        // inventoryLabelX/Y are the vanilla label position fields.
        guiGraphics.drawString(font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 0x404040, false);
    }
}
