package com.solrivo.nosavannaspawn;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.FabricServer;
import standin.Game;

/**
 * Each test starts the stand-in Fabric server on a 9 x 9 map of 16-block cells around spawn 0, 0
 * (columns and rows 0..8 cover -64..79). With the small config below, a savanna-free spot needs
 * no savanna in its own cell or the eight around it, and the search tries ring 32 from its
 * north-west corner, (-32, -32) then (-32, 32), (-16, -32) and so on.
 */
class NoSavannaSpawnTest {
    static final String SMALL = "savannaTriggerRadius=16\nteleportDistance=32\nmaxSearchRadius=64\nsearchStep=16\n";
    /** Savanna in column 3, just west of spawn, from north to south. */
    static final String[] SAVANNA_WEST = {
            "...s.....", "...s.....", "...s.....", "...s.....", "...s.....", "...s.....", "...s.....", "...s.....", "...s....."};

    @TempDir
    Path dir;

    /** A map of plains with row 4, the row of spawn, replaced. */
    static String[] plainsBut(String row4) {
        String[] map = {".........", ".........", ".........", ".........", row4, ".........", ".........", ".........", "........."};
        return map;
    }

    Game game(String config, String... map) throws Exception {
        return new Game(dir, map).write("config/nosavannaspawn.properties", config);
    }

    @Test
    void loadsThroughItsEntrypoint() throws Exception {
        assertTrue(game(SMALL, ".").start(FabricServer.class).contains("[NoSavannaSpawn] loaded."));
    }

    @Test
    void savannaNearSpawnMovesItToTheFirstClearDryColumnOfTheFirstRing() throws Exception {
        String out = game(SMALL + "avoidWater=true\n", SAVANNA_WEST).start(FabricServer.class);
        assertTrue(out.contains("from spawn 0, 0 (<= 16 m trigger) — relocating ~32+ blocks away."), out);
        // Every column within 16 blocks of x -16 is too near the savanna; (16, -32) is the first clear one.
        assertTrue(out.contains("Moved world spawn to 16, 64, -32 (~36 m from old spawn)"), out);
        assertTrue(out.contains("World spawn: 16, 64, -32"), out);
    }

    @Test
    void savannaBeyondTheTriggerRadiusKeepsTheSpawn() throws Exception {
        String out = game(SMALL, plainsBut("........s")).start(FabricServer.class);
        assertTrue(out.contains("Nearest savanna to spawn 0, 0 is ~64 m (> 16 m trigger) — keeping original spawn."), out);
        assertTrue(out.contains("World spawn: 0, 64, 0"), out);
    }

    @Test
    void noClearSpotWithinTheSearchRadiusKeepsTheSpawnAndWarns() throws Exception {
        String all = "sssssssss";
        String out = game(SMALL, all, all, all, all, all, all, all, all, all).start(FabricServer.class);
        assertTrue(out.contains("WARN com.solrivo.nosavannaspawn.NoSavannaSpawn - [NoSavannaSpawn] No dry, savanna-free spot"
                + " found between 32 and 64 blocks of 0, 0 — keeping original spawn."), out);
        assertTrue(out.contains("World spawn: 0, 64, 0"), out);
    }

    @Test
    void firstStartWritesTheDefaultsAndLaterStartsReadTheEditedFile() throws Exception {
        Game game = new Game(dir, ".");
        assertTrue(game.start(FabricServer.class).contains("(> 1500 m trigger)"));
        String written = game.read("config/nosavannaspawn.properties");
        for (String line : new String[] {"savannaTriggerRadius=1500", "teleportDistance=2000", "maxSearchRadius=12000",
                "searchStep=48", "avoidWater=true"}) {
            assertTrue(written.contains(line + "\n"), written);
        }
        // maxSearchRadius is not an integer, so it keeps its default of 12000.
        game.write("config/nosavannaspawn.properties", "savannaTriggerRadius=16\nmaxSearchRadius=1.5e3\n");
        String out = game.start(FabricServer.class);
        assertTrue(out.contains("is >12000 m (none found nearby) (> 16 m trigger)"), out);
    }

    @Test
    void theBlacklistIsTheBiomeTagThatDataPacksAddTo() throws Exception {
        Game game = game(SMALL, plainsBut(".....d..."));
        assertTrue(game.start(FabricServer.class).contains("World spawn: 0, 64, 0"));
        game.write("world/datapacks/desert/data/nosavannaspawn/tags/worldgen/biome/blacklist.json",
                "{\"values\": [\"minecraft:desert\"]}");
        String out = game.start(FabricServer.class);
        assertTrue(out.contains("relocating"), out);
        assertTrue(out.contains("World spawn: -32, 64, -32"), out);
    }

    @Test
    void avoidWaterSkipsOceanColumnsOnlyWhenOn() throws Exception {
        String[] map = SAVANNA_WEST.clone();
        map[2] = "...s.~...";
        String on = game(SMALL + "avoidWater=true\n", map).start(FabricServer.class);
        assertTrue(on.contains("World spawn: 16, 64, 32"), on);
        String off = game(SMALL + "avoidWater=false\n", map).start(FabricServer.class);
        assertTrue(off.contains("World spawn: 16, 63, -32"), off);
    }
}
