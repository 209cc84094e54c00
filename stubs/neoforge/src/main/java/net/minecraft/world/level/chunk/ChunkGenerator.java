// Stand-in for Minecraft 1.21's ChunkGenerator: columns and heights of the stand-in world.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import standin.StandInWorld;

public class ChunkGenerator {
    private final StandInWorld world;
    private final BiomeSource biomeSource;

    public ChunkGenerator(StandInWorld world) {
        this.world = world;
        this.biomeSource = new BiomeSource(world);
    }

    public BiomeSource getBiomeSource() {
        return biomeSource;
    }

    public NoiseColumn getBaseColumn(int x, int z, Level level, RandomState randomState) {
        return new NoiseColumn(world, x, z);
    }

    /** The first free block of the column. */
    public int getBaseHeight(int x, int z, Heightmap.Types heightmap, Level level, RandomState randomState) {
        // The heightmap type, level and random state are ignored here, while Minecraft picks the
        // height with the heightmap type's block test.
        return world.surfaceY(x, z);
    }
}
