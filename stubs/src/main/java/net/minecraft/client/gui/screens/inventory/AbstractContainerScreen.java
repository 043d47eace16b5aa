// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected final Component title;
    protected final Component playerInventoryTitle;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    protected int inventoryLabelX;
    protected int inventoryLabelY;

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        this.menu = menu;
        this.title = title;
        this.playerInventoryTitle = playerInventory.getDisplayName();
        this.inventoryLabelX = 8;
        this.inventoryLabelY = imageHeight - 94;
    }

    public Component getTitle() {
        return title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        init();
    }

    /** Centres the panel. */
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    /** The background, then the labels, drawn relative to the panel. */
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBg(guiGraphics, partialTick, mouseX, mouseY);
        guiGraphics.translate(leftPos, topPos);
        renderLabels(guiGraphics, mouseX, mouseY);
        guiGraphics.translate(-leftPos, -topPos);
    }

    protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.drawString(font, title, 8, 6, 0x404040, false);
        guiGraphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
    }

    /** The name of the item in the slot under the mouse. */
    protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        Slot slot = findSlot(mouseX, mouseY);
        if (slot != null && slot.hasItem()) {
            guiGraphics.renderTooltip(font, Component.translatable(slot.getItem().getItem().getDescriptionId()), mouseX, mouseY);
        }
    }

    /** A click on a slot is taken. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // The game also carries out the slot click through the menu, moving items; this stub only
        // reports whether a slot lies under the pointer.
        return findSlot(mouseX, mouseY) != null;
    }

    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // The game's screen spreads a dragged stack over slots and can report drags and releases
        // as handled; this stub always answers false.
        return false;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return false;
    }

    private Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : menu.slots) {
            double x = mouseX - leftPos - slot.x;
            double y = mouseY - topPos - slot.y;
            if (x >= -1 && x < 17 && y >= -1 && y < 17) {
                return slot;
            }
        }
        return null;
    }
}
