// Stand-in for Minecraft 1.21's Biome: the stand-in world names biomes by id, see Holder.
package net.minecraft.world.level.biome;

public final class Biome {
    private Biome() {}
}
