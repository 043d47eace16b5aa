// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Draws nothing: it records one line for each thing that would be drawn, and where. */
public class GuiGraphics {
    private final List<String> lines = new ArrayList<>();
    private int offsetX;
    private int offsetY;

    public List<String> lines() {
        return lines;
    }

    /** Moves what is drawn next, as the screen does for its labels. */
    public void translate(int x, int y) {
        offsetX += x;
        offsetY += y;
    }

    /** Draws a u x v region of a 256 x 256 texture. */
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blit(texture, x, y, width, height, u, v, width, height, 256, 256);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    /** Draws a uWidth x vHeight region of the texture stretched over width x height. */
    public void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        // The game shows its missing-texture pattern for a texture it cannot find.
        String what = exists(texture) ? "blit " : "missing texture ";
        lines.add(what + texture + " " + at(x, y) + " " + width + "x" + height + " uv " + (int) u + "," + (int) v);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        lines.add("fill " + at(x1, y1) + " to " + at(x2, y2) + " color " + Integer.toHexString(color));
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        lines.add("text \"" + text.getString() + "\" " + at(x, y) + " color " + Integer.toHexString(color) + (shadow ? " shadow" : ""));
        return x + font.width(text);
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        lines.add("tooltip \"" + text.getString() + "\" " + at(mouseX, mouseY));
    }

    private String at(int x, int y) {
        return (x + offsetX) + "," + (y + offsetY);
    }

    private static boolean exists(ResourceLocation texture) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        return Thread.currentThread().getContextClassLoader().getResource(path) != null;
    }
}
