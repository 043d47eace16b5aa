// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;

    private CreativeModeTab(Builder builder) {
        this.displayName = builder.displayName;
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return displayName;
    }

    public ItemStack getIconItem() {
        // Runs the supplier on every call, while Minecraft calls it once and keeps the stack.
        return iconGenerator.get();
    }

    /** Builds the tab's list as the game does when the tab is opened; an item added twice is refused. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        displayItemsGenerator.accept(new ItemDisplayParameters(), stack -> {
            // Compares items only and takes any count, while Minecraft also compares components
            // and requires a count of one.
            if (items.stream().anyMatch(added -> added.getItem() == stack.getItem())) {
                throw new IllegalStateException("Same item added twice to creative tab " + displayName.getString() + ": " + stack.getItem().getDescriptionId());
            }
            items.add(stack);
        });
        return items;
    }

    public interface Output {
        void accept(ItemStack stack);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public record ItemDisplayParameters() {
    }

    public static class Builder {
        private Component displayName = Component.literal("");
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};

        public Builder title(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder icon(Supplier<ItemStack> iconGenerator) {
            this.iconGenerator = iconGenerator;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}
