// Stand-in for Minecraft 1.20.1's Registries: only the biome registry.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public final class Registries {
    private Registries() {}

    /** BIOME */
    public static final ResourceKey<Biome> f_256952_ = new ResourceKey<>("minecraft:worldgen/biome");
}
