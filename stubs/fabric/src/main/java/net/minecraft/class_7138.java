// Stand-in for Minecraft 1.21's NoiseConfig (class_7138): the stand-in world has no noise.
package net.minecraft;

public class class_7138 {
    private final class_6544.class_6552 sampler = new class_6544.class_6552();

    /** getMultiNoiseSampler() */
    public class_6544.class_6552 method_42371() {
        return sampler;
    }
}
