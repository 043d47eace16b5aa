// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public final class Component {
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    /** A translatable text is looked up when read, and shows its key where no lang file has it. */
    public String getString() {
        return translatable ? Language.getInstance().getOrDefault(text) : text;
    }
}
