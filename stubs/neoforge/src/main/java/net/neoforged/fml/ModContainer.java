// Stand-in for NeoForge's ModContainer: the mod being constructed, and the configs it registers.
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import standin.ConfigSpec;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }

    /** Type has only SERVER: the spec is loaded from the world's serverconfig folder when a world starts. */
    public void registerConfig(ModConfig.Type type, ConfigSpec spec) {
        ConfigSpec.registerServer(modId, spec);
    }
}
