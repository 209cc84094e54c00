/*
 * Writes the small test config as the per-world TOML file the mod's SERVER config reads, and
 * checks that a first start writes commented defaults that later starts read back.
 */
package standin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

/** The jobs of a part whose mod registers a SERVER config, kept per world in serverconfig/ (Forge, NeoForge). */
public abstract class ServerConfigJobs extends SpawnJobs {
    static final String FILE = "world/serverconfig/nosavannaspawn-server.toml";

    protected ServerConfigJobs(Class<?> server) {
        super(server);
    }

    @Override
    protected void configure(Game game, int trigger, int teleport, int maxSearch, boolean avoidWater) throws IOException {
        game.write(FILE, "[general]\nsavannaTriggerRadius = " + trigger + "\nteleportDistance = " + teleport
                + "\nmaxSearchRadius = " + maxSearch + "\nsearchStep = 16\navoidWater = " + avoidWater + "\n");
    }

    @Test
    void firstStartWritesTheDefaultsWithCommentsAndLaterStartsUseTheValidEditedValues() throws Exception {
        Game game = new Game(dir, ".");
        assertTrue(start(game).contains("(> 1500 m trigger)"));
        String written = game.read(FILE);
        assertTrue(written.contains("[general]"), written);
        assertTrue(written.contains("#If a savanna biome is within this many blocks of the ORIGINAL spawn,"), written);
        for (String line : new String[] {"savannaTriggerRadius = 1500", "teleportDistance = 2000", "maxSearchRadius = 12000",
                "searchStep = 48", "avoidWater = true"}) {
            assertTrue(written.contains(line), written);
        }
        // maxSearchRadius is above its range of 0..400000, so it keeps its default of 12000.
        game.write(FILE, "[general]\nsavannaTriggerRadius = 16\nmaxSearchRadius = 400001\n");
        String out = start(game);
        assertTrue(out.contains("is >12000 m (none found nearby) (> 16 m trigger)"), out);
    }
}
