// Stand-in for Minecraft 1.21's MinecraftServer: a server with one world, the overworld.
package net.minecraft.server;

import net.minecraft.class_3218;

public class MinecraftServer {
    private final class_3218 overworld;

    public MinecraftServer(class_3218 overworld) {
        this.overworld = overworld;
    }

    /** overworld() */
    public class_3218 method_30002() {
        return overworld;
    }
}
