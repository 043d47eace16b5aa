/*
 * A horizontal slider whose value stays within a range, with optional snapping to a step. A click
 * starts a drag and sets the value from the cursor x position. Later drag events keep updating it
 * until mouseReleased clears the dragging flag. onChange fires only when one of these mouse
 * actions actually changes the value. setValue and setRange adjust it silently. Rendering draws
 * the track (a texture or a flat fill), then the handle at the position matching the current
 * fraction.
 */
package com.welradex.tomatolib.client.gui.elements;

import java.util.function.DoubleConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GUISlider extends BaseElement<GUISlider> {
    private double min = 0;
    private double max = 1;
    /**
     * Always held between the smaller and the larger of min and max.
     */
    private double value = 0;
    /** Optional snap step; {@code <= 0} disables snapping (continuous). */
    private double step = 0;

    /**
     * The handle width is also taken off the track length that the value is spread over. Its
     * setter keeps it at least 1.
     */
    private int handleWidth = 8;
    /** Handle texture. Falls back to a flat fill when null. */
    @Nullable
    private ResourceLocation handleSurface;
    private int trackColor = 0xFF202020;
    private int handleColor = 0xFFC6C6C6;

    private DoubleConsumer onChange = v -> {};

    /**
     * Set by onClick and cleared by mouseReleased. Only while it is set does mouseDragged do
     * anything.
     */
    private boolean dragging = false;

    public GUISlider(int x, int y, int w, int h, @Nullable ResourceLocation trackSurface) {
        super(x, y, w, h, trackSurface);
    }

    /** Set the inclusive value range. */
    public GUISlider setRange(double min, double max) {
        this.min = min;
        this.max = max;
        // Re-clamps the current value into the new range without firing onChange.
        this.value = clampToRange(this.value);
        return this;
    }

    /** Programmatically set the value (clamped to range). No callback fired. */
    public GUISlider setValue(double value) {
        this.value = clampToRange(value);
        return this;
    }

    /** Snap value to multiples of {@code step} (e.g. 1 for integers). */
    public GUISlider setStep(double step) {
        // A negative step becomes 0, meaning continuous.
        this.step = Math.max(0, step);
        return this;
    }

    public GUISlider setHandleWidth(int handleWidth) {
        this.handleWidth = Math.max(1, handleWidth);
        return this;
    }

    public GUISlider setHandleSurface(@Nullable ResourceLocation handleSurface) {
        this.handleSurface = handleSurface;
        return this;
    }

    public GUISlider setTrackColor(int argb) {
        this.trackColor = argb;
        return this;
    }

    public GUISlider setHandleColor(int argb) {
        this.handleColor = argb;
        return this;
    }

    public GUISlider setOnChange(@NotNull DoubleConsumer onChange) {
        this.onChange = onChange;
        return this;
    }

    /** Current value. */
    public double getValue() {
        return value;
    }

    private double clampToRange(double v) {
        // The bounds are ordered first, so a reversed range (min > max) still clamps correctly.
        double lo = Math.min(min, max);
        double hi = Math.max(min, max);
        if (v < lo) return lo;
        return Math.min(v, hi);
    }

    /** Fraction of the way along the track for the current value, 0..1. */
    private double fraction() {
        // Equal bounds return 0 to avoid dividing by zero, which puts the handle at the left end.
        if (max == min) return 0;
        return (value - min) / (max - min);
    }

    private void setValueFromElementX(double mouseElemX) {
        // The cursor is offset by half the handle, so it maps to the handle's centre. The usable
        // length is at least 1, so a handle as wide as the track cannot divide by zero. Example: w
        // 108 and handle 8 give a usable length of 100. An x of 54 gives f 0.5, which is 5 in a
        // 0..10 range.
        double usable = Math.max(1, w - handleWidth);
        double f = (mouseElemX - handleWidth / 2.0) / usable;
        if (f < 0) f = 0;
        f = Math.min(f, 1d);
        double v = min + f * (max - min);
        if (step > 0) {
            // Steps count from min. Rounding can overshoot, which is why the result is clamped
            // next. Example: range 0..10 with step 4 and v 10 rounds to 3 steps, 12, and is
            // clamped back to 10.
            v = min + Math.round((v - min) / step) * step;
        }
        v = clampToRange(v);
        // The callback fires only on a real change, so repeated drag events at the same spot stay
        // quiet.
        if (v != value) {
            value = v;
            onChange.accept(value);
        }
    }

    @Override
    protected void renderElement(@NotNull GuiGraphics guiGraphics, int originX, int originY, int mouseX, int mouseY, float partialTick) {
        int px = originX + x;
        int py = originY + y;

        if (surface != null) {
            guiGraphics.blit(surface, px, py, 0, 0, w, h, w, h);
        } else {
            guiGraphics.fill(px, py, px + w, py + h, trackColor);
        }

        // The handle travels over w - handleWidth. At fraction 1 its right edge meets the track's
        // right edge.
        int hx = px + (int) Math.round(fraction() * (w - handleWidth));
        if (handleSurface != null) {
            guiGraphics.blit(handleSurface, hx, py, 0, 0, handleWidth, h, handleWidth, h);
        } else {
            guiGraphics.fill(hx, py, hx + handleWidth, py + h, handleColor);
        }
    }

    @Override
    protected boolean onClick(double mouseX, double mouseY, int button) {
        dragging = true;
        setValueFromElementX(mouseX);
        return true;
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button,
                                double draggedX, double draggedY, int originX, int originY) {
        // If the drag did not start with a click on this slider, it returns false and leaves the
        // event for other handlers.
        if (!dragging) return false;
        setValueFromElementX(mouseX - originX - x);
        return true;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button, int originX, int originY) {
        // Ends any drag, and returns true only if this slider was dragging.
        boolean wasDragging = dragging;
        dragging = false;
        return wasDragging;
    }
}
