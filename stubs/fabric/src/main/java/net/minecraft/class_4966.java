// Stand-in for Minecraft 1.21's VerticalBlockSample (class_4966): one column of the stand-in world.
package net.minecraft;

import standin.StandInWorld;

public class class_4966 {
    private final StandInWorld world;
    private final int x, z;

    public class_4966(StandInWorld world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    /** getState(y) */
    public class_2680 method_32892(int y) {
        return new class_2680(world.block(x, y, z));
    }
}
