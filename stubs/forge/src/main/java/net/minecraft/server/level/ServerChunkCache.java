// Stand-in for Minecraft 1.20.1's ServerChunkCache: hands out the generator and random state.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import standin.StandInWorld;

public class ServerChunkCache {
    private final ChunkGenerator generator;
    private final RandomState randomState = new RandomState();

    public ServerChunkCache(StandInWorld world) {
        this.generator = new ChunkGenerator(world);
    }

    /** getGenerator() */
    public ChunkGenerator m_8481_() {
        return generator;
    }

    /** randomState() */
    public RandomState m_214994_() {
        return randomState;
    }
}
