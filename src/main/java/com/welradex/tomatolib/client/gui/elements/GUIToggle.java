/*
 * A two-state switch. Its state is either kept in a local field or read from a bound supplier,
 * which takes priority. A click works out the opposite of the current state. It stores that new
 * state only when no supplier is bound, plays the click sound if enabled, and always passes the
 * new state to onChange. Rendering picks the texture for the current state, then falls back to the
 * base surface, then to a flat colour.
 */
package com.welradex.tomatolib.client.gui.elements;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GUIToggle extends BaseElement<GUIToggle> {
    /**
     * Used only while no supplier is bound.
     */
    private boolean state = false;

    @Nullable
    private BooleanSupplier stateSupplier;

    /**
     * Receives the new state on every click, whether the state is bound or stored.
     */
    private Consumer<Boolean> onChange = b -> {};

    /** Per-state textures, falling back to the element's base surface. */
    @Nullable
    private ResourceLocation onSurface;
    @Nullable
    private ResourceLocation offSurface;
    private boolean playClickSound = true;
    /** Flat-color fallback when no texture applies. */
    private int onColor = 0xFF4CAF50;
    private int offColor = 0xFF555555;

    public GUIToggle(int x, int y, int w, int h, @Nullable ResourceLocation surface) {
        super(x, y, w, h, surface);
    }

    /** Fixed colors (off, on) for the flat-color fallback. */
    public GUIToggle setColors(int offColor, int onColor) {
        // The off colour comes first in the arguments, the reverse of the field order.
        this.offColor = offColor;
        this.onColor = onColor;
        return this;
    }

    public GUIToggle setStateTextures(@Nullable ResourceLocation offSurface,
                                      @Nullable ResourceLocation onSurface) {
        this.offSurface = offSurface;
        this.onSurface = onSurface;
        return this;
    }

    /** Programmatically set state without firing the callback. */
    public GUIToggle setState(boolean state) {
        // Has no visible effect while a supplier is bound, since getState ignores this field then.
        this.state = state;
        return this;
    }

    /** Derive state from a supplier (e.g. a BlockEntity field). Click fires the callback only. */
    public GUIToggle bind(@NotNull BooleanSupplier stateSupplier) {
        // After binding, clicks no longer change any stored state. The onChange handler must
        // update whatever the supplier reads, or the toggle looks unchanged.
        this.stateSupplier = stateSupplier;
        return this;
    }

    public GUIToggle setOnChange(@NotNull Consumer<Boolean> onChange) {
        this.onChange = onChange;
        return this;
    }

    public GUIToggle setPlayClickSound(boolean playClickSound) {
        this.playClickSound = playClickSound;
        return this;
    }

    /** Current state (supplier wins over the manual field). */
    public boolean getState() {
        return stateSupplier != null ? stateSupplier.getAsBoolean() : state;
    }

    @Override
    protected void renderElement(@NotNull GuiGraphics guiGraphics, int originX, int originY, int mouseX, int mouseY, float partialTick) {
        boolean on = getState();

        // Example: with only onSurface set, the off state finds offSurface null and uses the base
        // surface. If that is also null, it fills with offColor.
        ResourceLocation drawn = on ? onSurface : offSurface;
        if (drawn == null) {
            drawn = surface;
        }
        if (drawn != null) {
            guiGraphics.blit(drawn, originX + x, originY + y, 0, 0, w, h, w, h);
        } else {
            guiGraphics.fill(originX + x, originY + y, originX + x + w, originY + y + h,
                    on ? onColor : offColor);
        }
    }

    @Override
    protected boolean onClick(double mouseX, double mouseY, int button) {
        // Computed from the effective state, so with a supplier bound it is the inverse of the
        // supplier's current value.
        boolean next = !getState();
        if (stateSupplier == null) {
            state = next;
        }
        if (playClickSound) {
            Minecraft.getInstance()
                    .getSoundManager()
                    .play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
        }
        onChange.accept(next);
        return true;
    }
}
