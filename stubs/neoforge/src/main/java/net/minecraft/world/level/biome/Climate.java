// Stand-in for Minecraft 1.21's Climate and its Sampler, which the stand-in world does not need.
package net.minecraft.world.level.biome;

public final class Climate {
    private Climate() {}

    public static final class Sampler {}
}
