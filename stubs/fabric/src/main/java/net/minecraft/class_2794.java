// Stand-in for Minecraft 1.21's ChunkGenerator (class_2794): columns and heights of the stand-in world.
package net.minecraft;

import standin.StandInWorld;

public class class_2794 {
    private final StandInWorld world;
    private final class_1966 biomeSource;

    public class_2794(StandInWorld world) {
        this.world = world;
        this.biomeSource = new class_1966(world);
    }

    /** getBiomeSource() */
    public class_1966 method_12098() {
        return biomeSource;
    }

    /** getColumnSample(x, z, world, noiseConfig) */
    public class_4966 method_26261(int x, int z, class_1937 level, class_7138 noiseConfig) {
        return new class_4966(world, x, z);
    }

    /** getHeight(x, z, heightmap, world, noiseConfig): the first free block of the column */
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_1937 level, class_7138 noiseConfig) {
        return world.surfaceY(x, z);
    }
}
