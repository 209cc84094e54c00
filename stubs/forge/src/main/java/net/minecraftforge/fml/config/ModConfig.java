// Stand-in for Forge's ModConfig: only the SERVER type, a config kept per world.
package net.minecraftforge.fml.config;

public final class ModConfig {
    private ModConfig() {}

    public enum Type { SERVER }
}
