// Stand-in for NeoForge's ModConfig: only the SERVER type, a config kept per world.
package net.neoforged.fml.config;

public final class ModConfig {
    private ModConfig() {}

    public enum Type { SERVER }
}
