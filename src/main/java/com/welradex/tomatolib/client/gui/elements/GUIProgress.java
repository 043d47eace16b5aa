/*
 * A progress bar drawn in two layers. First the whole empty texture, then a crop of the full
 * texture sized to the current fraction, growing in one of four directions. The fraction comes
 * from a DoubleSupplier that is read on every frame. Either bind overload, or setProgress,
 * replaces it. The value is clamped to 0..1 at render time whatever its source. arrow builds the
 * common 26 by 7 horizontal arrow from two fixed texture paths.
 */
package com.welradex.tomatolib.client.gui.elements;

import com.welradex.tomatolib.common.Utility;

import java.util.function.DoubleSupplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GUIProgress extends BaseElement<GUIProgress> {
    private final ResourceLocation empty;
    private final ResourceLocation full;
    private DoubleSupplier progress = () -> 0d;
    private Direction direction = Direction.RIGHT;

    public GUIProgress(int x, int y, int w, int h, ResourceLocation empty, ResourceLocation full) {
        // The empty texture is also passed up as the base surface, while both fields are kept for
        // rendering.
        super(x, y, w, h, empty);
        this.empty = empty;
        this.full = full;
    }

    /** Convenience: horizontal arrow with the standard empty/full textures. */
    public static GUIProgress arrow(int x, int y) {
        return new GUIProgress(x, y, 26, 7,
                Utility.resource("textures/gui/better/arrow/arrow_empty.png"),
                Utility.resource("textures/gui/better/arrow/arrow_full.png"));
    }

    /** Bind a 0..1 progress fraction. */
    public GUIProgress bind(@NotNull DoubleSupplier progress) {
        this.progress = progress;
        return this;
    }

    /** Bind a current/max pair; fraction is recomputed every frame. */
    public GUIProgress bind(@NotNull DoubleSupplier current,
                            @NotNull DoubleSupplier max) {
        // A non-positive max yields 0 instead of dividing by zero. The ratio is not clamped here,
        // because render clamps it.
        this.progress = () -> {
            double m = max.getAsDouble();
            return m <= 0 ? 0d : current.getAsDouble() / m;
        };
        return this;
    }

    public GUIProgress setProgress(double value) {
        // The value is clamped once at set time, and the lambda captures that fixed copy.
        double v = clamp01(value);
        this.progress = () -> v;
        return this;
    }

    public GUIProgress setDirection(Direction direction) {
        this.direction = direction;
        return this;
    }

    private static double clamp01(double v) {
        if (v < 0) return 0;
        return Math.min(v, 1d);
    }

    @Override
    protected void renderElement(@NotNull GuiGraphics guiGraphics, int originX, int originY, int mouseX, int mouseY, float partialTick) {
        int px = originX + x;
        int py = originY + y;
        guiGraphics.blit(empty, px, py, 0, 0, w, h, w, h);

        // Clamping keeps out-of-range supplier values from cropping past the texture edge. At 0
        // only the empty layer is drawn.
        double p = clamp01(progress.getAsDouble());
        if (p <= 0) {
            return;
        }

        switch (direction) {
            case RIGHT -> {
                // Example: w 26 and p 0.5 give fw 13, so the left half of the full texture is
                // drawn.
                int fw = (int) Math.round(w * p);
                guiGraphics.blit(full, px, py, 0, 0, fw, h, w, h);
            }
            case LEFT -> {
                int fw = (int) Math.round(w * p);
                // Screen x and texture u both move by w - fw, so the fill grows in from the right
                // edge. Example: w 26 and p 0.25 give fw 7 (6.5 rounded) and an offset of 19.
                guiGraphics.blit(full, px + (w - fw), py, w - fw, 0, fw, h, w, h);
            }
            case DOWN -> {
                int fh = (int) Math.round(h * p);
                guiGraphics.blit(full, px, py, 0, 0, w, fh, w, h);
            }
            case UP -> {
                int fh = (int) Math.round(h * p);
                // This is the vertical counterpart of LEFT: the bottom fh rows of the texture are
                // drawn at the bottom of the element.
                guiGraphics.blit(full, px, py + (h - fh), 0, h - fh, w, fh, w, h);
            }
        }
    }

    /**
     * The full-state texture.
     */
    @Nullable
    public ResourceLocation getFullTexture() {
        return full;
    }
}
