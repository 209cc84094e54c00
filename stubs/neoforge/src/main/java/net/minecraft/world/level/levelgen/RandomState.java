// Stand-in for Minecraft 1.21's RandomState: the stand-in world has no noise.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.biome.Climate;

public class RandomState {
    private final Climate.Sampler sampler = new Climate.Sampler();

    public Climate.Sampler sampler() {
        return sampler;
    }
}
