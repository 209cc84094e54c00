// Stand-in for Minecraft 1.20.1's Level: only the overworld's key.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

public abstract class Level {
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>("minecraft:overworld");
}
