// Stand-in for Minecraft 1.21's Registries: only the biome registry.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public final class Registries {
    private Registries() {}

    public static final ResourceKey<Biome> BIOME = new ResourceKey<>("minecraft:worldgen/biome");
}
