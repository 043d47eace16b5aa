// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();

    private final Map<String, String> storage = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    public String getOrDefault(String key) {
        return storage.getOrDefault(key, key);
    }

    /** Adds assets/namespace/lang/en_us.json from the class path, where there is one. */
    public void load(ClassLoader classLoader, String namespace) {
        try (InputStream in = classLoader.getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                storage.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() {}.getType()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
