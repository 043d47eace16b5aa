/*
 * One tab of a tabbed screen. It holds an optional icon and tooltip, an ordered list of elements,
 * and open and close hooks. Rendering, tooltips and mouse events are passed to each element in
 * insertion order with the same origin. Click and drag delivery stops at the first element that
 * returns true. Release goes to every element, so no drag is left active.
 */
package com.welradex.tomatolib.client.gui.elements;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GUITab {
    @Nullable
    private final ResourceLocation icon;
    @Nullable
    private Component tooltip;

    /**
     * Insertion order sets both draw order and event order. getElements returns this list itself,
     * not a copy.
     */
    private final List<BaseElement<?>> elements = new ArrayList<>();

    /**
     * No-op defaults let onOpened and onClosed run before any hook is set.
     */
    private Runnable onOpen = () -> {};
    private Runnable onClose = () -> {};

    public GUITab(@Nullable ResourceLocation icon) {
        this.icon = icon;
    }

    /**
     * Creates a tab with no icon.
     */
    public GUITab() {
        this(null);
    }

    public GUITab add(BaseElement<?> element) {
        this.elements.add(element);
        return this;
    }

    public GUITab setTooltip(@Nullable Component tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public GUITab setOnOpen(@NotNull Runnable onOpen) {
        this.onOpen = onOpen;
        return this;
    }

    public GUITab setOnClose(@NotNull Runnable onClose) {
        this.onClose = onClose;
        return this;
    }

    @Nullable
    public ResourceLocation getIcon() {
        return icon;
    }

    @Nullable
    public Component getTooltip() {
        return tooltip;
    }

    public List<BaseElement<?>> getElements() {
        return elements;
    }

    public void onOpened() {
        this.onOpen.run();
    }

    public void onClosed() {
        this.onClose.run();
    }

    public void render(@NotNull GuiGraphics guiGraphics, int originX, int originY, int mouseX, int mouseY, float partialTick) {
        // Elements added later are drawn after, and so on top of, earlier ones.
        for (var element : this.elements) {
            element.render(guiGraphics, originX, originY, mouseX, mouseY, partialTick);
        }
    }

    public void renderTooltips(@NotNull GuiGraphics guiGraphics, @NotNull Font font, int originX, int originY, int mouseX, int mouseY) {
        for (var element : this.elements) {
            element.renderTooltip(guiGraphics, font, originX, originY, mouseX, mouseY);
        }
    }

    /**
     * The first element to claim the click stops the loop, so later elements never see it. This
     * makes order matter where elements overlap.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button, int originX, int originY) {
        for (var element : this.elements) {
            if (element.mouseClicked(mouseX, mouseY, button, originX, originY)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same first-claim rule as mouseClicked. In practice it is usually the element that is
     * dragging that claims it.
     */
    public boolean mouseDragged(double mouseX, double mouseY, int button, double draggedX, double draggedY, int originX, int originY) {
        for (var element : this.elements) {
            if (element.mouseDragged(mouseX, mouseY, button, draggedX, draggedY, originX, originY)) {
                return true;
            }
        }
        return false;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button, int originX, int originY) {
        boolean handled = false;
        for (var element : this.elements) {
            // Give every element a chance to release drags, but report if any did.
            if (element.mouseReleased(mouseX, mouseY, button, originX, originY)) {
                handled = true;
            }
        }
        return handled;
    }
}
