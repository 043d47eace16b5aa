// Stand-in for the host (Minecraft / NeoForge): only the members tomatolib calls, written from its callers.
package net.minecraft;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.types.Type;

public class Util {
    /** The game's data fixer knows no type for a mod's id and answers null; the stand-in has no data fixer. */
    public static Type<?> fetchChoiceType(DSL.TypeReference reference, String id) {
        return null;
    }
}
