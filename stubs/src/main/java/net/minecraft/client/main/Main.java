// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;

/**
 * The stand-in client: loads the mods, lists what they registered, then reads one command a line
 * from standard input: use ITEM, move X Y, click X Y [BUTTON], drag X Y DX DY [BUTTON],
 * release X Y [BUTTON].
 */
public class Main {
    private static final Minecraft MINECRAFT = Minecraft.getInstance();
    private static final Player PLAYER = new Player();
    private static final Level SERVER_LEVEL = new Level(false);
    private static int mouseX;
    private static int mouseY;

    /**
     * Unlike the game's Main, which reads launch options and starts the game window, this one
     * loads the mods, prints every registered id and creative tab, then drives the open screen
     * from text commands read on standard input.
     */
    public static void main(String[] args) throws IOException {
        ModLoader.load();
        for (Registry<?> registry : BuiltInRegistries.ALL) {
            registry.keySet().forEach(id -> System.out.println("registered " + registry.key().location() + " " + id));
        }
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            System.out.println("tab " + id + " \"" + tab.getDisplayName().getString() + "\" icon " + itemId(tab.getIconItem()) + ": "
                    + tab.getDisplayItems().stream().map(Main::itemId).collect(Collectors.joining(" ")));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) {
                continue;
            }
            try {
                run(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: cannot run \"" + line.trim() + "\": " + e);
            }
        }
    }

    private static void run(String[] words) {
        String command = words[0];
        if (command.equals("use") && words.length == 2) {
            use(ResourceLocation.parse(words[1]));
            return;
        }
        if (!command.matches("move|click|drag|release")) {
            throw new IllegalArgumentException("unknown command");
        }
        AbstractContainerScreen<?> screen = MINECRAFT.screen;
        if (screen == null) {
            throw new IllegalStateException("no screen is open");
        }
        mouseX = Integer.parseInt(words[1]);
        mouseY = Integer.parseInt(words[2]);
        boolean handled;
        switch (command) {
            case "click" -> handled = screen.mouseClicked(mouseX, mouseY, button(words, 3));
            case "drag" -> handled = screen.mouseDragged(mouseX, mouseY, button(words, 5), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            case "release" -> handled = screen.mouseReleased(mouseX, mouseY, button(words, 3));
            default -> {
                frame();
                return;
            }
        }
        System.out.println("handled " + handled);
        // Nothing is heard here: the stub sound manager only records each sound, so they are
        // printed and the list cleared after each mouse command.
        for (SimpleSoundInstance sound : MINECRAFT.getSoundManager().played) {
            System.out.println("sound " + sound.getLocation());
        }
        MINECRAFT.getSoundManager().played.clear();
        frame();
    }

    private static void use(ResourceLocation id) {
        Item item = BuiltInRegistries.ITEM.get(id);
        if (item == null) {
            throw new IllegalArgumentException("no item " + id);
        }
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        AbstractContainerScreen<?> before = MINECRAFT.screen;
        System.out.println("result " + item.use(SERVER_LEVEL, PLAYER, InteractionHand.MAIN_HAND).getResult());
        AbstractContainerScreen<?> screen = MINECRAFT.screen;
        if (screen != null && screen != before) {
            System.out.println("screen " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\"");
            frame();
        }
    }

    private static int button(String[] words, int index) {
        return words.length > index ? Integer.parseInt(words[index]) : 0;
    }

    /**
     * The game draws every tick; this stub renders one frame only when a command asks for it, and
     * prints what the frame recorded.
     */
    private static void frame() {
        GuiGraphics graphics = new GuiGraphics();
        MINECRAFT.screen.render(graphics, mouseX, mouseY, 0);
        System.out.println("frame (mouse " + mouseX + "," + mouseY + ")");
        graphics.lines().forEach(line -> System.out.println("  " + line));
    }

    private static String itemId(ItemStack stack) {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }
}
