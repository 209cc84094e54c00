// Stand-in for Minecraft 1.21's Level: only the overworld's key.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>("minecraft:overworld");
}
