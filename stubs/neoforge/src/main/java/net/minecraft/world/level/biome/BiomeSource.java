// Stand-in for Minecraft 1.21's BiomeSource: biomes from the stand-in world's map.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import standin.StandInWorld;

public class BiomeSource {
    private final StandInWorld world;

    public BiomeSource(StandInWorld world) {
        this.world = world;
    }

    /** Coordinates in 4-block (quart) units. */
    public Holder<Biome> getNoiseBiome(int qx, int qy, int qz, Climate.Sampler sampler) {
        return new Holder<>(world, world.biome(qx << 2, qz << 2));
    }
}
