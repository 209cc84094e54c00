// Stand-in for Minecraft 1.21's MinecraftServer: a server with one world, the overworld.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final ServerLevel overworld;

    public MinecraftServer(ServerLevel overworld) {
        this.overworld = overworld;
    }

    public ServerLevel overworld() {
        return overworld;
    }
}
