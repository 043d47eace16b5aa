// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;

    public ModContainer(String modId, IEventBus eventBus) {
        this.modId = modId;
        this.eventBus = eventBus;
    }

    public String getModId() {
        return modId;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    /** Loads the spec from config/modid-type.toml in the working directory, or keeps its defaults when there is none. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        Path file = Path.of("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        if (!Files.exists(file)) {
            spec.acceptConfig(Config.inMemory());
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            spec.acceptConfig(new TomlParser().parse(reader));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
