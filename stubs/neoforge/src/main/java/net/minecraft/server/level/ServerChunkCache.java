// Stand-in for Minecraft 1.21's ServerChunkCache: hands out the generator and random state.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import standin.StandInWorld;

/**
 * Unlike Minecraft, builds its own generator rather than receiving one.
 */
public class ServerChunkCache {
    private final ChunkGenerator generator;
    private final RandomState randomState = new RandomState();

    public ServerChunkCache(StandInWorld world) {
        this.generator = new ChunkGenerator(world);
    }

    public ChunkGenerator getGenerator() {
        return generator;
    }

    public RandomState randomState() {
        return randomState;
    }
}
