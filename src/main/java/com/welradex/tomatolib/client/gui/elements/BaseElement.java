package com.welradex.tomatolib.client.gui.elements;

import java.util.function.Supplier;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of every GUI element: a box at (x, y) relative to its screen's origin, an optional surface
 * texture and tooltip, and the mouse hooks a screen or tab forwards to it.
 * @param <T> The element's own type, returned by its fluent setters
 */
public abstract class BaseElement<T extends BaseElement<T>> {
    protected int x;
    protected int y;
    protected int w;
    protected int h;
    @Nullable
    protected ResourceLocation surface;
    @Nullable
    private Supplier<Component> tooltip;

    public BaseElement(int x, int y, int w, int h, @Nullable ResourceLocation surface) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.surface = surface;
    }

    /** Whether a point, given relative to the origin, lies on the element. */
    public boolean tryCollision(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
    }

    public void render(@NotNull GuiGraphics guiGraphics, int originX, int originY, int mouseX, int mouseY, float partialTick) {
        renderElement(guiGraphics, originX, originY, mouseX, mouseY, partialTick);
    }

    protected abstract void renderElement(@NotNull GuiGraphics guiGraphics, int originX, int originY, int mouseX, int mouseY, float partialTick);

    /** A click on the element goes to onClick with the mouse inside the element. */
    public boolean mouseClicked(double mouseX, double mouseY, int button, int originX, int originY) {
        if (!tryCollision(mouseX - originX, mouseY - originY)) return false;
        return onClick(mouseX - originX - x, mouseY - originY - y, button);
    }

    /** Called with the mouse relative to the element's own top-left corner. */
    protected boolean onClick(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean mouseDragged(double mouseX, double mouseY, int button, double draggedX, double draggedY, int originX, int originY) {
        return false;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button, int originX, int originY) {
        return false;
    }

    public T setTooltip(@NotNull Component tooltip) {
        return setTooltip(() -> tooltip);
    }

    /** Live tooltip, re-evaluated each time it shows. */
    @SuppressWarnings("unchecked")
    public T setTooltip(@NotNull Supplier<Component> tooltip) {
        this.tooltip = tooltip;
        return (T) this;
    }

    /** Shows the tooltip while the mouse is on the element. */
    public void renderTooltip(@NotNull GuiGraphics guiGraphics, @NotNull Font font, int originX, int originY, int mouseX, int mouseY) {
        if (tooltip != null && tryCollision(mouseX - originX, mouseY - originY)) {
            guiGraphics.renderTooltip(font, tooltip.get(), mouseX, mouseY);
        }
    }
}
