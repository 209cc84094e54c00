// Stand-in for a NeoForge dedicated server: constructs the @Mod class named by the system property
// standin.mod with a mod bus and a ModContainer, starts the stand-in world of <gameDir>, loads its server
// configs, posts ServerStartedEvent on NeoForge.EVENT_BUS and prints the world spawn.
package standin;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

public final class NeoForgeServer {
    private NeoForgeServer() {}

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args[0]);
        Class<?> mod = Class.forName(System.getProperty("standin.mod"));
        mod.getDeclaredConstructor(IEventBus.class, ModContainer.class)
                .newInstance(BusBuilder.builder().build(), new ModContainer(mod.getAnnotation(Mod.class).value()));
        StandInWorld world = StandInWorld.read(gameDir);
        ConfigSpec.loadServerConfigs(gameDir);
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(new MinecraftServer(new ServerLevel(world))));
        world.printSpawn();
    }
}
