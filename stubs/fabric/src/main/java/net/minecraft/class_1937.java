// Stand-in for Minecraft 1.21's World (class_1937): only the overworld's key.
package net.minecraft;

public abstract class class_1937 {
    /** OVERWORLD */
    public static final class_5321<class_1937> field_25179 = new class_5321<>("minecraft:overworld");
}
