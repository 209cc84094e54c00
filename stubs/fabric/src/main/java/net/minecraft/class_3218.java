// Stand-in for Minecraft 1.21's ServerWorld (class_3218): the overworld, answering from the stand-in world.
package net.minecraft;

import standin.StandInWorld;

public class class_3218 extends class_1937 {
    private final StandInWorld world;
    private final class_3215 chunks;

    public class_3218(StandInWorld world) {
        this.world = world;
        this.chunks = new class_3215(world);
    }

    /** getRegistryKey(): the dimension */
    public class_5321<class_1937> method_27983() {
        return field_25179;
    }

    /** getSpawnPos() */
    public class_2338 method_43126() {
        return new class_2338(world.spawnX, world.spawnY, world.spawnZ);
    }

    /** getSpawnAngle() */
    public float method_43127() {
        return world.spawnAngle;
    }

    /** setSpawnPos(pos, angle) */
    public void method_8554(class_2338 pos, float angle) {
        world.spawnX = pos.method_10263();
        world.spawnY = pos.method_10264();
        world.spawnZ = pos.method_10260();
        world.spawnAngle = angle;
    }

    /** getChunkManager() */
    public class_3215 method_14178() {
        return chunks;
    }

    /** getSeaLevel() */
    public int method_8615() {
        return StandInWorld.SEA_LEVEL;
    }
}
