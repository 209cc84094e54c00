// Stand-in for Minecraft 1.21's BlockState: air, solid ground or water.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.FluidState;
import standin.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public boolean blocksMotion() {
        return block == Block.SOLID;
    }

    public FluidState getFluidState() {
        return new FluidState(block == Block.WATER);
    }
}
