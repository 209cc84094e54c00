package com.solrivo.nosavannaspawn;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Tiny self-contained key=value config. File: config/nosavannaspawn.properties
 * Distances are measured in BLOCKS.
 */
public final class Config {
    /** Savanna biome detected within this many blocks of the original spawn? */
    public static int TRIGGER_RADIUS = 1500;
    /** When the spawn must move, put it at least THIS many blocks from the original. */
    public static int TELEPORT_DISTANCE = 2000;
    /** Hard cap on how far from the original spawn to search for a landing spot. */
    public static int MAX_SEARCH_RADIUS = 12000;
    /** Distance between candidate spots while searching outward. */
    public static int SEARCH_STEP = 48;
    /** Never land in (or stand submerged in) water. */
    public static boolean AVOID_WATER = true;

    private Config() {}

    /**
     * Reads the file when present, otherwise writes the current values out as a new file. Any key
     * that is missing or fails to parse keeps the value the field already had. If reading or
     * writing throws, every field keeps its built-in default.
     */
    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve(NoSavannaSpawn.MODID + ".properties");
        Properties p = new Properties();
        try {
            if (Files.exists(file)) {
                try (InputStream in = Files.newInputStream(file)) {
                    p.load(in);
                }
                // No range check is made, so zero or negative distances are accepted as written.
                TRIGGER_RADIUS     = getInt(p, "savannaTriggerRadius", TRIGGER_RADIUS);
                TELEPORT_DISTANCE  = getInt(p, "teleportDistance", TELEPORT_DISTANCE);
                MAX_SEARCH_RADIUS  = getInt(p, "maxSearchRadius", MAX_SEARCH_RADIUS);
                SEARCH_STEP        = getInt(p, "searchStep", SEARCH_STEP);
                // Anything other than "true" (case-insensitive) yields false, so a misspelled
                // value turns water avoidance off.
                AVOID_WATER        = Boolean.parseBoolean(
                        p.getProperty("avoidWater", Boolean.toString(AVOID_WATER)).trim());
            } else {
                // The first run writes the defaults so there is a file to edit. The fields
                // themselves are left unchanged.
                save(file);
            }
        } catch (IOException e) {
            NoSavannaSpawn.LOGGER.warn("[NoSavannaSpawn] Could not read config, using defaults: {}", e.toString());
        }
    }

    /**
     * Surrounding whitespace is trimmed, so "1500 " parses. A value like "1.5e3" is not an
     * integer, so the default is returned instead.
     */
    private static int getInt(Properties p, String key, int def) {
        try {
            return Integer.parseInt(p.getProperty(key, Integer.toString(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static void save(Path file) throws IOException {
        // The config directory may not exist yet on a fresh install.
        Files.createDirectories(file.getParent());
        String content = "# No Savanna Spawn config. All distances in blocks.\n"
                + "# If a savanna is within this many blocks of the original spawn, the spawn is moved.\n"
                + "# If the nearest savanna is farther than this, the original spawn is kept untouched.\n"
                + "savannaTriggerRadius=" + TRIGGER_RADIUS + "\n"
                + "# When the spawn IS moved, place it at least this many blocks from the original.\n"
                + "teleportDistance=" + TELEPORT_DISTANCE + "\n"
                + "# Hard cap on how far from the original spawn to search for a landing spot.\n"
                + "maxSearchRadius=" + MAX_SEARCH_RADIUS + "\n"
                + "# Distance between candidate spots while searching outward.\n"
                + "searchStep=" + SEARCH_STEP + "\n"
                + "# Never place the spawn in water (requires solid ground under the feet).\n"
                + "avoidWater=" + AVOID_WATER + "\n";
        try (OutputStream out = Files.newOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }
}
