/*
 * A single line of text drawn with the game font. The text is either a fixed Component or a
 * supplier read every frame. It can be left-, centre- or right-aligned about its x position. Each
 * render sets the element's size to the measured string.
 */
package com.welradex.tomatolib.client.gui.elements;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GUILabel extends BaseElement<GUILabel> {
    public enum Alignment {
        LEFT, CENTER, RIGHT
    }

    /**
     * Static text, used only while no supplier is set.
     */
    private Component text;
    @Nullable
    private Supplier<Component> dynamicText;
    private int color = 0x404040;
    private boolean shadow = false;
    private Alignment alignment = Alignment.LEFT;

    public GUILabel(int x, int y, Component text) {
        // w/h are recomputed each frame from the rendered string; pass 0 until then.
        super(x, y, 0, 0, null);
        this.text = text;
    }

    public GUILabel setText(Component text) {
        this.text = text;
        return this;
    }

    /** Live text, re-evaluated each frame. */
    public GUILabel setText(@NotNull Supplier<Component> text) {
        // Once a supplier is set, it wins over static text, including text set later with
        // setText(Component), because nothing here clears it.
        this.dynamicText = text;
        return this;
    }

    public GUILabel setColor(int argb) {
        this.color = argb;
        return this;
    }

    public GUILabel setShadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    public GUILabel setAlignment(Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    private Component current() {
        return dynamicText != null ? dynamicText.get() : text;
    }

    @Override
    protected void renderElement(@NotNull GuiGraphics guiGraphics, int originX, int originY, int mouseX, int mouseY, float partialTick) {
        Component c = current();
        // A null result skips drawing and leaves w and h at their previous values.
        if (c == null) return;
        Font font = Minecraft.getInstance().font;
        int textWidth = font.width(c);
        // The size is refreshed on every frame, so it follows supplier text whose length changes.
        this.w = textWidth;
        this.h = font.lineHeight;

        int drawX = originX + x;
        switch (alignment) {
            // Example: with textWidth 51 and x at 100, integer division gives 25, so drawing
            // starts at 75. Only the draw position shifts; x itself is unchanged.
            case CENTER -> drawX -= textWidth / 2;
            case RIGHT -> drawX -= textWidth;
            default -> { /* LEFT */ }
        }

        guiGraphics.drawString(font, c, drawX, originY + y, color, shadow);
    }
}
