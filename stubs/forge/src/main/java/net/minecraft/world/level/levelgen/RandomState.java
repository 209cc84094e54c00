// Stand-in for Minecraft 1.20.1's RandomState: the stand-in world has no noise.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.biome.Climate;

public class RandomState {
    private final Climate.Sampler sampler = new Climate.Sampler();

    /** sampler() */
    public Climate.Sampler m_224579_() {
        return sampler;
    }
}
