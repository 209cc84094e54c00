package standin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs that every part does alike, each started through the part's stand-in server on a 9 x 9 map of
 * 16-block cells around spawn 0, 0 (columns and rows 0..8 cover -64..79). A part's test class extends this
 * and writes the small config below in its own format: trigger 16, teleport 32, max search 64, step 16. With
 * it, a savanna-free spot needs no savanna in its own cell or the eight around it, and the search tries ring
 * 32 from its north-west corner: (-32, -32), then (-32, 32), (-16, -32) and so on.
 */
public abstract class SpawnJobs {
    /** Savanna in column 3, just west of spawn, from north to south. */
    static final String[] SAVANNA_WEST = {
            "...s.....", "...s.....", "...s.....", "...s.....", "...s.....", "...s.....", "...s.....", "...s.....", "...s....."};

    private final Class<?> server;

    @TempDir
    protected Path dir;

    protected SpawnJobs(Class<?> server) {
        this.server = server;
    }

    /** Writes the part's config file: step 16, with the given trigger, teleport, max search and avoidWater. */
    protected abstract void configure(Game game, int trigger, int teleport, int maxSearch, boolean avoidWater) throws IOException;

    protected String start(Game game) throws Exception {
        return game.start(server);
    }

    private String startSmall(boolean avoidWater, String... map) throws Exception {
        return start(16, 32, 64, avoidWater, map);
    }

    private String start(int trigger, int teleport, int maxSearch, boolean avoidWater, String... map) throws Exception {
        Game game = new Game(dir.resolve(trigger + "-" + teleport + "-" + maxSearch + "-" + avoidWater), map);
        configure(game, trigger, teleport, maxSearch, avoidWater);
        return start(game);
    }

    /** A map of plains with row 4, the row of spawn, replaced. */
    static String[] plainsBut(String row4) {
        return new String[] {".........", ".........", ".........", ".........", row4, ".........", ".........", ".........", "........."};
    }

    @Test
    void loadsThroughItsEntryPoint() throws Exception {
        assertTrue(startSmall(true, ".").contains("[NoSavannaSpawn] loaded."));
    }

    @Test
    void savannaNearSpawnMovesItToTheFirstClearDryColumnOfTheFirstRing() throws Exception {
        String out = startSmall(true, SAVANNA_WEST);
        assertTrue(out.contains("from spawn 0, 0 (<= 16 m trigger) — relocating ~32+ blocks away."), out);
        // Every column within 16 blocks of x -16 is too near the savanna; (16, -32) is the first clear one.
        assertTrue(out.contains("Moved world spawn to 16, 64, -32 (~36 m from old spawn)"), out);
        assertTrue(out.contains("World spawn: 16, 64, -32"), out);
        // Teleport 40 is no multiple of 16: ring 48 is the first with no point nearer than 40, though (0, -32) is clear.
        String far = start(0, 40, 64, true, ".........", ".........", "..ss.....", ".........", "....s....", ".........",
                "..ss.....", ".........", ".........");
        assertTrue(far.contains("World spawn: -48, 64, -48"), far);
    }

    @Test
    void savannaBeyondTheTriggerRadiusKeepsTheSpawn() throws Exception {
        String out = startSmall(true, plainsBut("........s"));
        assertTrue(out.contains("Nearest savanna to spawn 0, 0 is ~64 m (> 16 m trigger) — keeping original spawn."), out);
        assertTrue(out.contains("World spawn: 0, 64, 0"), out);
        // A max search of 0 is raised to the teleport distance, 32, and that is the cap the log names.
        String capped = start(16, 32, 0, true, plainsBut("........s"));
        assertTrue(capped.contains("is >32 m (none found nearby) (> 16 m trigger)"), capped);
    }

    @Test
    void noClearSpotWithinTheSearchRadiusKeepsTheSpawnAndWarns() throws Exception {
        String all = "sssssssss";
        String out = startSmall(true, all, all, all, all, all, all, all, all, all);
        assertTrue(out.contains("WARN com.solrivo.nosavannaspawn.NoSavannaSpawn - [NoSavannaSpawn] No dry, savanna-free spot"
                + " found between 32 and 64 blocks of 0, 0 — keeping original spawn."), out);
        assertTrue(out.contains("World spawn: 0, 64, 0"), out);
    }

    @Test
    void theBlacklistIsTheBiomeTagThatDataPacksAddTo() throws Exception {
        Game game = new Game(dir, plainsBut(".....d..."));
        configure(game, 16, 32, 64, true);
        assertTrue(start(game).contains("World spawn: 0, 64, 0"));
        game.write("world/datapacks/desert/data/nosavannaspawn/tags/worldgen/biome/blacklist.json",
                "{\"values\": [\"minecraft:desert\"]}");
        String out = start(game);
        assertTrue(out.contains("relocating"), out);
        assertTrue(out.contains("World spawn: -32, 64, -32"), out);
    }

    @Test
    void avoidWaterSkipsOceanColumnsOnlyWhenOn() throws Exception {
        String[] map = SAVANNA_WEST.clone();
        map[2] = "...s.~...";
        String on = startSmall(true, map);
        assertTrue(on.contains("World spawn: 16, 64, 32"), on);
        String off = startSmall(false, map);
        assertTrue(off.contains("World spawn: 16, 63, -32"), off);
    }

    @Test
    void triggerRadiusZeroTestsOnlyTheSpawnColumnAndASmallerSearchCapStillReachesTheTeleportRing() throws Exception {
        String beside = start(0, 32, 64, true, plainsBut(".....s..."));
        assertTrue(beside.contains("(> 0 m trigger) — keeping original spawn."), beside);
        // With teleport 40 and step 16, the cap of 40 is nearer than ring 48, so the one ring searched is 40.
        String under = start(0, 40, 0, true, plainsBut("....s...."));
        assertTrue(under.contains("World spawn: -40, 64, -40"), under);
    }
}
