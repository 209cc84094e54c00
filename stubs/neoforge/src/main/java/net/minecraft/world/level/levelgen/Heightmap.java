// Stand-in for Minecraft 1.21's Heightmap: only the type that the mod asks for.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    private Heightmap() {}

    public enum Types { WORLD_SURFACE_WG }
}
