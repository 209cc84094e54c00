/*
 * Gives the inherited SpawnJobs tests their config in Fabric's format, a key=value file under
 * config/. Its own test starts with no file, checks the five default lines that start writes, then
 * edits the file and starts again.
 */
package com.solrivo.nosavannaspawn;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import standin.FabricServer;
import standin.Game;
import standin.SpawnJobs;

/** The jobs of SpawnJobs through the stand-in Fabric server, and the Fabric config file. */
class NoSavannaSpawnTest extends SpawnJobs {
    static final String FILE = "config/nosavannaspawn.properties";

    NoSavannaSpawnTest() {
        super(FabricServer.class);
    }

    @Override
    protected void configure(Game game, int trigger, int teleport, int maxSearch, boolean avoidWater) throws IOException {
        // searchStep stays 16 because the spots SpawnJobs expects are worked out for a step of 16.
        game.write(FILE, "savannaTriggerRadius=" + trigger + "\nteleportDistance=" + teleport + "\nmaxSearchRadius="
                + maxSearch + "\nsearchStep=16\navoidWater=" + avoidWater + "\n");
    }

    @Test
    void firstStartWritesTheDefaultsAndLaterStartsReadTheEditedFile() throws Exception {
        // A one-cell plains map and no config file yet, so this first start has to create FILE.
        Game game = new Game(dir, ".");
        assertTrue(start(game).contains("(> 1500 m trigger)"));
        String written = game.read(FILE);
        for (String line : new String[] {"savannaTriggerRadius=1500", "teleportDistance=2000", "maxSearchRadius=12000",
                "searchStep=48", "avoidWater=true"}) {
            // Matching with the trailing newline checks whole values, so a line such as
            // "searchStep=480" would not pass for "searchStep=48".
            assertTrue(written.contains(line + "\n"), written);
        }
        // maxSearchRadius is not an integer, so it keeps its default of 12000.
        game.write(FILE, "savannaTriggerRadius=16\nmaxSearchRadius=1.5e3\n");
        // The log names both the edited trigger of 16 and the default cap, so one start shows a
        // valid key being read and a bad one ignored.
        String out = start(game);
        assertTrue(out.contains("is >12000 m (none found nearby) (> 16 m trigger)"), out);
    }
}
