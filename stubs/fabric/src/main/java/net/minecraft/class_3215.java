// Stand-in for Minecraft 1.21's ServerChunkManager (class_3215): hands out the generator and noise config.
package net.minecraft;

import standin.StandInWorld;

public class class_3215 {
    private final class_2794 generator;
    private final class_7138 noiseConfig = new class_7138();

    public class_3215(StandInWorld world) {
        this.generator = new class_2794(world);
    }

    /** getChunkGenerator() */
    public class_2794 method_12129() {
        return generator;
    }

    /** getNoiseConfig() */
    public class_7138 method_41248() {
        return noiseConfig;
    }
}
