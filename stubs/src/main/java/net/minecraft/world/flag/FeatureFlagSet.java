// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private static final FeatureFlagSet EMPTY = new FeatureFlagSet();

    private FeatureFlagSet() {
    }

    /** The empty set: nothing needs to be enabled. */
    public static FeatureFlagSet of() {
        return EMPTY;
    }
}
