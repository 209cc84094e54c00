// Stand-in for a Fabric dedicated server: loads each mod's "main" entrypoint from its fabric.mod.json,
// starts the stand-in world of <gameDir>, fires SERVER_STARTED and prints the world spawn.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class FabricServer {
    private FabricServer() {}

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args[0]);
        FabricLoader.start(gameDir);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
                // Each entry must be a plain class name with a no-argument constructor, while
                // Fabric also accepts object entries naming a language adapter, and class::member
                // references.
                for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                    ModInitializer init = (ModInitializer) Class.forName(entry.getAsString(), true, loader)
                            .getDeclaredConstructor().newInstance();
                    init.onInitialize();
                }
            }
        }
        StandInWorld world = StandInWorld.read(gameDir);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(new MinecraftServer(new class_3218(world)));
        world.printSpawn();
    }
}
