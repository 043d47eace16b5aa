// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Plays the game's part in loading mods, once, for the client: finds each mod on the class path,
 * constructs it on a mod bus of its own, registers its client event subscribers and fires the
 * registry events.
 */
public final class ModLoader {
    private static List<ModContainer> mods;

    private ModLoader() {
    }

    /** Loads the mods on the first call; later calls return the same mods. */
    public static synchronized List<ModContainer> load() {
        if (mods != null) {
            return mods;
        }
        // The event bus logs through log4j-api; the stand-in has no log4j-core behind it.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Language.getInstance().load(classLoader, "minecraft");
        List<ModContainer> loaded = new ArrayList<>();
        try {
            for (URL metadata : Collections.list(classLoader.getResources("META-INF/neoforge.mods.toml"))) {
                loaded.addAll(loadFile(metadata, classLoader));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the mods", e);
        }
        // Only the registry and menu-screen events are fired, and setup events such as
        // FMLCommonSetupEvent are never posted, unlike in NeoForge.
        fireRegistryEvents(loaded.stream().map(ModContainer::getEventBus).toList());
        loaded.forEach(mod -> mod.getEventBus().post(new RegisterMenuScreensEvent()));
        mods = List.copyOf(loaded);
        return mods;
    }

    /** Fires each registry's RegisterEvent on every bus, in the game's order. */
    public static void fireRegistryEvents(List<IEventBus> buses) {
        for (Registry<?> registry : BuiltInRegistries.ALL) {
            buses.forEach(bus -> bus.post(new RegisterEvent(registry.key())));
        }
    }

    private static List<ModContainer> loadFile(URL metadata, ClassLoader classLoader) throws IOException {
        List<String> declared = new ArrayList<>();
        try (Reader reader = new InputStreamReader(metadata.openStream(), StandardCharsets.UTF_8)) {
            List<Config> entries = new TomlParser().parse(reader).get("mods");
            entries.forEach(entry -> declared.add(entry.get("modId")));
        }
        List<Class<?>> classes = classesBeside(metadata, classLoader);
        List<ModContainer> found = new ArrayList<>();
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null) {
                continue;
            }
            if (!declared.contains(mod.value())) {
                throw new IllegalStateException("Mod " + mod.value() + " (" + modClass.getName() + ") is not declared in " + metadata);
            }
            Language.getInstance().load(classLoader, mod.value());
            ModContainer container = new ModContainer(mod.value(), BusBuilder.builder().build());
            try {
                // Only a public constructor taking exactly the bus and the container is found,
                // while NeoForge also accepts other parameter sets, such as none or one with a
                // Dist.
                modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(container.getEventBus(), container);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot construct mod " + mod.value(), e);
            }
            found.add(container);
        }
        for (Class<?> subscriber : classes) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            if (annotation != null && Arrays.asList(annotation.value()).contains(Dist.CLIENT)) {
                // Each client subscriber is registered on its mod's own bus, while NeoForge can
                // put a subscriber on the game-wide bus instead.
                found.stream().filter(mod -> mod.getModId().equals(annotation.modid())).forEach(mod -> mod.getEventBus().register(subscriber));
            }
        }
        return found;
    }

    /** The top-level classes under the same root as the metadata file. */
    private static List<Class<?>> classesBeside(URL metadata, ClassLoader classLoader) throws IOException {
        try {
            URI uri = metadata.toURI();
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException ignored) {
                    // Opened by an earlier call.
                }
            }
            Path root = Path.of(uri).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class") && !f.toString().contains("$")).toList()) {
                    String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader));
                }
            }
            return classes;
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }
}
