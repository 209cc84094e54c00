// Stand-in for Minecraft 1.21's Heightmap (class_2902) and its Type (class_2903).
package net.minecraft;

public final class class_2902 {
    private class_2902() {}

    public enum class_2903 {
        /** WORLD_SURFACE_WG */
        field_13194
    }
}
