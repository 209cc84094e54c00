// Stand-in for Minecraft 1.20.1's NoiseColumn: one column of the stand-in world.
package net.minecraft.world.level;

import net.minecraft.world.level.block.state.BlockState;
import standin.StandInWorld;

public class NoiseColumn {
    private final StandInWorld world;
    private final int x, z;

    public NoiseColumn(StandInWorld world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    /** getBlock(y) */
    public BlockState m_183556_(int y) {
        return new BlockState(world.block(x, y, z));
    }
}
