/*
 * A clickable textured element that runs a stored action when clicked, first playing the UI button
 * click sound unless that is turned off. While the cursor is over it, it can draw a separate hover
 * texture instead of its normal surface. Each setter returns the button so calls can be chained.
 * onActivate runs the same action with no sound.
 */
package com.welradex.tomatolib.client.gui.elements;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GUIButton extends BaseElement<GUIButton> {
    /**
     * A no-op default, so onActivate can run before setOnClick is ever called.
     */
    private Runnable onClick = () -> {};
    /** Optional surface drawn while the cursor is over the button (e.g. a highlighted variant). */
    @Nullable
    private ResourceLocation hoverSurface;
    private boolean playClickSound = true;

    public GUIButton(int x, int y, int w, int h, ResourceLocation surface) {
        super(x, y, w, h, surface);
    }

    public GUIButton setOnClick(@NotNull Runnable onClick) {
        this.onClick = onClick;
        return this;
    }

    /** Texture swapped in while hovered. Leave null to keep the normal surface. */
    public GUIButton setHoverSurface(@Nullable ResourceLocation hoverSurface) {
        this.hoverSurface = hoverSurface;
        return this;
    }

    public GUIButton setPlayClickSound(boolean playClickSound) {
        this.playClickSound = playClickSound;
        return this;
    }

    /**
     * Fires the click action without needing a mouse click.
     */
    public void onActivate() {
        this.onClick.run();
    }

    @Override
    protected void renderElement(@NotNull GuiGraphics guiGraphics, int originX, int originY, int mouseX, int mouseY, float partialTick) {
        ResourceLocation drawn = surface;
        // The cursor is made relative to the origin before the collision test, and the test only
        // runs when a hover texture is set.
        if (hoverSurface != null && tryCollision(mouseX - originX, mouseY - originY)) {
            drawn = hoverSurface;
        }
        // The surface given to the constructor may be null; if no texture applies, nothing is
        // drawn.
        if (drawn != null) {
            // The texture size is given as w by h, so the whole image maps one-to-one onto the
            // element.
            guiGraphics.blit(drawn, originX + x, originY + y, 0, 0, w, h, w, h);
        }
    }

    @Override
    protected boolean onClick(double mouseX, double mouseY, int button) {
        if (playClickSound) {
            Minecraft.getInstance()
                    .getSoundManager()
                    .play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
        }
        onActivate();
        // Returning true reports the click as handled.
        return true;
    }
}
