// Stand-in for Minecraft 1.20.1's ServerLevel: the overworld, answering from the stand-in world.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import standin.StandInWorld;

public class ServerLevel extends Level {
    private final StandInWorld world;
    private final ServerChunkCache chunks;

    public ServerLevel(StandInWorld world) {
        this.world = world;
        this.chunks = new ServerChunkCache(world);
    }

    /** dimension() */
    public ResourceKey<Level> m_46472_() {
        return f_46428_;
    }

    /** getSharedSpawnPos() */
    public BlockPos m_220360_() {
        return new BlockPos(world.spawnX, world.spawnY, world.spawnZ);
    }

    /** getSharedSpawnAngle() */
    public float m_220361_() {
        return world.spawnAngle;
    }

    /** setDefaultSpawnPos(pos, angle) */
    public void m_8733_(BlockPos pos, float angle) {
        // This stub only stores the position and angle in the StandInWorld fields, while Minecraft
        // also moves the spawn chunk ticket and updates players.
        world.spawnX = pos.m_123341_();
        world.spawnY = pos.m_123342_();
        world.spawnZ = pos.m_123343_();
        world.spawnAngle = angle;
    }

    /** getChunkSource() */
    public ServerChunkCache m_7726_() {
        return chunks;
    }

    /** getSeaLevel() */
    public int m_5736_() {
        return StandInWorld.SEA_LEVEL;
    }
}
