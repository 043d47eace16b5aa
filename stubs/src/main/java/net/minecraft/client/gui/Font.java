// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Six pixels a character. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }

    public int width(Component text) {
        return width(text.getString());
    }
}
