// Stand-in for Forge's ModLoadingContext: the mod being constructed, and the configs it registers.
package net.minecraftforge.fml;

import net.minecraftforge.fml.config.ModConfig;
import standin.ConfigSpec;

public final class ModLoadingContext {
    private static ModLoadingContext current;
    private final String modId;

    private ModLoadingContext(String modId) {
        this.modId = modId;
    }

    /** Called by the stand-in server before it constructs the mod. */
    public static void begin(String modId) {
        current = new ModLoadingContext(modId);
    }

    public static ModLoadingContext get() {
        return current;
    }

    /** Type has only SERVER: the spec is loaded from the world's serverconfig folder when a world starts. */
    public void registerConfig(ModConfig.Type type, ConfigSpec spec) {
        ConfigSpec.registerServer(modId, spec);
    }
}
