// Stand-in for Minecraft 1.21's ServerLevel: the overworld, answering from the stand-in world.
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

    public ResourceKey<Level> dimension() {
        return OVERWORLD;
    }

    public BlockPos getSharedSpawnPos() {
        return new BlockPos(world.spawnX, world.spawnY, world.spawnZ);
    }

    public float getSharedSpawnAngle() {
        return world.spawnAngle;
    }

    public void setDefaultSpawnPos(BlockPos pos, float angle) {
        // This stub only stores the position and angle in the StandInWorld fields, while Minecraft
        // also moves the spawn chunk ticket and updates players.
        world.spawnX = pos.getX();
        world.spawnY = pos.getY();
        world.spawnZ = pos.getZ();
        world.spawnAngle = angle;
    }

    public ServerChunkCache getChunkSource() {
        return chunks;
    }

    public int getSeaLevel() {
        return StandInWorld.SEA_LEVEL;
    }
}
