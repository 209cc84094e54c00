// Stand-in for Minecraft 1.21's Biome (class_1959): the stand-in world names biomes by id, see class_6880.
package net.minecraft;

public final class class_1959 {
    private class_1959() {}
}
