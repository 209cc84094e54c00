// Stand-in for Fabric Loader's FabricLoader: only the config folder, <gameDir>/config.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static FabricLoader instance;
    private final Path gameDir;

    private FabricLoader(Path gameDir) {
        this.gameDir = gameDir;
    }

    /** Called once by the stand-in server before any mod is loaded. */
    public static void start(Path gameDir) {
        instance = new FabricLoader(gameDir);
    }

    public static FabricLoader getInstance() {
        return instance;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }
}
