// Stand-in for Minecraft 1.21's NoiseColumn: one column of the stand-in world.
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

    public BlockState getBlock(int y) {
        return new BlockState(world.block(x, y, z));
    }
}
