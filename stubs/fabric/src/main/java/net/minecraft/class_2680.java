// Stand-in for Minecraft 1.21's BlockState (class_2680): air, solid ground or water.
package net.minecraft;

import standin.Block;

public class class_2680 {
    private final Block block;

    public class_2680(Block block) {
        this.block = block;
    }

    /** blocksMovement() */
    public boolean method_51366() {
        return block == Block.SOLID;
    }

    /** getFluidState() */
    public class_3610 method_26227() {
        return new class_3610(block == Block.WATER);
    }
}
