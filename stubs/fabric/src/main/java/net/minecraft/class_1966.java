// Stand-in for Minecraft 1.21's BiomeSource (class_1966): biomes from the stand-in world's map.
package net.minecraft;

import standin.StandInWorld;

public class class_1966 {
    private final StandInWorld world;

    public class_1966(StandInWorld world) {
        this.world = world;
    }

    /** getBiome(x, y, z, sampler), in 4-block (quart) units */
    public class_6880<class_1959> method_38109(int qx, int qy, int qz, class_6544.class_6552 sampler) {
        return new class_6880<>(world, world.biome(qx << 2, qz << 2));
    }
}
