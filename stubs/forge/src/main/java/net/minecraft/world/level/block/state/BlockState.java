// Stand-in for Minecraft 1.20.1's BlockState: air, solid ground or water.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.FluidState;
import standin.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    /** blocksMotion() */
    public boolean m_280555_() {
        return block == Block.SOLID;
    }

    /** getFluidState() */
    public FluidState m_60819_() {
        return new FluidState(block == Block.WATER);
    }
}
