// Stand-in for Minecraft 1.21's RegistryKeys (class_7924): only the biome registry.
package net.minecraft;

public final class class_7924 {
    private class_7924() {}

    /** BIOME */
    public static final class_5321<class_1959> field_41236 = new class_5321<>("minecraft:worldgen/biome");
}
