package com.welradex.tomatolib.client.gui.elements;

import java.util.function.DoubleSupplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fill gauge driven by live suppliers. It draws the base surface, then crops either a full texture
 * or a flat colour to the current fraction.
 */
public class GUIGauge extends BaseElement<GUIGauge> {
    private DoubleSupplier current = () -> 0d;
    private DoubleSupplier max = () -> 1d;

    @Nullable
    private ResourceLocation fullSurface;

    private int fillColor = 0xFFB51500; // reddish fill used when no full texture

    private Direction direction = Direction.UP;

    public GUIGauge(int x, int y, int w, int h) {
        super(x, y, w, h, null);
    }

    /** Bind live values; fraction is recomputed from these every frame. */
    public GUIGauge bind(@NotNull DoubleSupplier current,
                         @NotNull DoubleSupplier max) {
        this.current = current;
        this.max = max;
        return this;
    }

    /** Bind a live current value with a fixed max. */
    public GUIGauge bind(@NotNull DoubleSupplier current, double max) {
        return bind(current, () -> max);
    }

    /** Solid ARGB color filled over the elapsed fraction (used when no full texture). */
    public GUIGauge setFillColor(int argb) {
        this.fillColor = argb;
        // Choosing a colour clears the full texture so the colour is used. Setting a texture later
        // does not clear the colour, it just takes priority.
        this.fullSurface = null;
        return this;
    }

    /**
     * Full-state texture cropped progressively to the current fraction. The full
     * texture should have the element's w×h dimensions.
     */
    public GUIGauge setFullSurface(@Nullable ResourceLocation fullSurface) {
        this.fullSurface = fullSurface;
        return this;
    }

    public GUIGauge setDirection(Direction direction) {
        this.direction = direction;
        return this;
    }

    /**
     * Show the live value with formatted thousands separators on hover (e.g.
     * {@code 1,048,576 / 4,194,304}).
     */
    public GUIGauge showValueTooltip(String unit) {
        // The text is rebuilt from live values on every hover.
        return setTooltip(() -> Component.literal(format(current.getAsDouble()) + " / " + format(max.getAsDouble())
                + (unit.isEmpty() ? "" : " " + unit)));
    }

    /** Current fill fraction, clamped to 0..1. */
    public double fraction() {
        double m = max.getAsDouble();
        // A zero or negative max shows an empty gauge and avoids dividing by zero.
        if (m <= 0) return 0d;
        double f = current.getAsDouble() / m;
        return f < 0 ? 0 : Math.min(f, 1d);
    }

    private static String format(double v) {
        // Math.round yields a long, which %,d needs. For example, 1048575.6 becomes "1,048,576".
        return String.format("%,d", Math.round(v));
    }

    @Override
    protected void renderElement(@NotNull GuiGraphics guiGraphics, int originX, int originY, int mouseX, int mouseY, float partialTick) {
        int px = originX + x;
        int py = originY + y;

        if (surface != null) {
            guiGraphics.blit(surface, px, py, 0, 0, w, h, w, h);
        }

        double p = fraction();
        // At zero only the base surface is drawn.
        if (p <= 0) {
            return;
        }

        int fillW = w, fillH = h, offX = 0, offY = 0;
        switch (direction) {
            case UP -> {
                // Worked example: h=40, p=0.25 gives fillH=10 and offY=30, so the fill hugs the
                // bottom edge.
                fillH = (int) Math.round(h * p);
                offY = h - fillH;
            }
            case DOWN -> {
                fillH = (int) Math.round(h * p);
            }
            case RIGHT -> {
                fillW = (int) Math.round(w * p);
            }
            case LEFT -> {
                fillW = (int) Math.round(w * p);
                offX = w - fillW;
            }
        }

        if (fullSurface != null) {
            // The same offsets serve as screen position and texture u/v. The texture is treated as
            // w×h, so the revealed part lines up with the full image.
            guiGraphics.blit(fullSurface,
                    px + offX, py + offY,
                    offX, offY,
                    fillW, fillH,
                    w, h);
        } else {
            guiGraphics.fill(px + offX, py + offY, px + offX + fillW, py + offY + fillH, fillColor);
        }
    }
}
