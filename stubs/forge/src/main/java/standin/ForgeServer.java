// Stand-in for a Forge dedicated server: constructs the @Mod class named by the system property standin.mod,
// starts the stand-in world of <gameDir>, loads its server configs, posts ServerStartedEvent and prints the
// world spawn.
package standin;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

public final class ForgeServer {
    private ForgeServer() {}

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args[0]);
        Class<?> mod = Class.forName(System.getProperty("standin.mod"));
        ModLoadingContext.begin(mod.getAnnotation(Mod.class).value());
        mod.getDeclaredConstructor().newInstance();
        StandInWorld world = StandInWorld.read(gameDir);
        ConfigSpec.loadServerConfigs(gameDir);
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(new MinecraftServer(new ServerLevel(world))));
        world.printSpawn();
    }
}
