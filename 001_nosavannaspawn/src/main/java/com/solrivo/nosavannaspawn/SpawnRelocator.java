package com.solrivo.nosavannaspawn;

public final class SpawnRelocator {

    /** Biome tag of the biomes the spawn is kept away from. */
    public static final net.minecraft.class_6862<net.minecraft.class_1959> BLACKLIST =
            net.minecraft.class_6862.method_40092(
                    net.minecraft.class_7924.field_41236,
                    net.minecraft.class_2960.method_60655(NoSavannaSpawn.MODID, "blacklist"));

    /** Coarse sampling stride used when measuring distance TO the nearest savanna. */
    private static final int PROXIMITY_STEP = 64;

    private SpawnRelocator() {}

    // ------------------------------------------------------------------
    // Entry point
    // ------------------------------------------------------------------

    public static void relocateIfNeeded(net.minecraft.class_3218 level) {
        if (level.method_27983() != net.minecraft.class_1937.field_25179) return; // overworld only

        net.minecraft.class_2338 original = level.method_43126();
        int trigger  = Config.TRIGGER_RADIUS;      // detection range around spawn
        int moveDist = Config.TELEPORT_DISTANCE;   // how far we try to move it
        int step     = Config.SEARCH_STEP;
        // The window is never smaller than the move distance. For example, teleportDistance 2000
        // with maxSearchRadius 1000 gives maxR 2000, so at least one ring is searched.
        int maxR     = Math.max(moveDist, Config.MAX_SEARCH_RADIUS); // search window

        // --- 1) Is a savanna within TRIGGER_RADIUS of the ORIGINAL spawn? ---
        if (!isNearBlacklisted(level, original.method_10263(), original.method_10260(), trigger)) {
            // Nothing triggered the move, so this distance is computed only for the log line. It
            // may be -1 when no savanna lies within maxR.
            double nearestDist = nearestBlacklistedDistance(
                    level, original.method_10263(), original.method_10260(), PROXIMITY_STEP, maxR);
            NoSavannaSpawn.LOGGER.info("[NoSavannaSpawn] Nearest savanna to spawn {}, {} is {} (> {} m trigger) — keeping original spawn.",
                    original.method_10263(), original.method_10260(), fmtDist(nearestDist), trigger);
            return;
        }

        double origDist = nearestBlacklistedDistance(
                level, original.method_10263(), original.method_10260(), PROXIMITY_STEP, maxR);
        NoSavannaSpawn.LOGGER.info("[NoSavannaSpawn] Savanna is {} from spawn {}, {} (<= {} m trigger) — relocating ~{}+ blocks away.",
                fmtDist(origDist), original.method_10263(), original.method_10260(), trigger, moveDist);

        // --- 2) Find the nearest valid spot at least TELEPORT_DISTANCE away. ---
        net.minecraft.class_2338 found = search(level,
                original.method_10263(), original.method_10260(),
                step, moveDist, maxR, trigger);

        if (found == null) {
            NoSavannaSpawn.LOGGER.warn("[NoSavannaSpawn] No dry, savanna-free spot found between {} and {} blocks of {}, {} — keeping original spawn.",
                    moveDist, maxR, original.method_10263(), original.method_10260());
            return;
        }

        level.method_8554(found, level.method_43127());
        double newDist = nearestBlacklistedDistance(level, found.method_10263(), found.method_10260(), PROXIMITY_STEP, maxR);
        // Straight-line distance. A spot found on a square ring of radius r lies between r and
        // about 1.41·r away, so a corner of ring 2000 is about 2828 blocks.
        int moved = (int) Math.round(Math.hypot(
                found.method_10263() - original.method_10263(),
                found.method_10260() - original.method_10260()));
        NoSavannaSpawn.LOGGER.info("[NoSavannaSpawn] Moved world spawn to {}, {}, {} (~{} m from old spawn). Nearest savanna is now {}{}.",
                found.method_10263(), found.method_10264(), found.method_10260(),
                moved, fmtDist(newDist), Config.AVOID_WATER ? ", out of water" : "");
    }

    // ------------------------------------------------------------------
    // Search
    // ------------------------------------------------------------------

    /** Expanding square rings around (ox, oz); returns first fully-valid spot at r >= minR. */
    private static net.minecraft.class_2338 search(net.minecraft.class_3218 level, int ox, int oz,
                                                   int step, int minR, int maxR, int clearance) {
        // Rounds minR up to a multiple of step, with a minimum of one step, but never past maxR,
        // which is never below minR. For example, minR 2000 and step 48 give 2016, so no point of
        // the first ring lies inside minR. Step must be positive; zero divides by zero here.
        int start = Math.max(step, Math.min(maxR, (minR + step - 1) / step * step));
        // Rings are tried nearest first. Within a ring the order is top and bottom, then the
        // sides, so the first hit is not always the closest point on that ring.
        for (int r = start; r <= maxR; r += step) {
            // top + bottom edges of the ring
            for (int dx = -r; dx <= r; dx += step) {
                net.minecraft.class_2338 hit = tryColumn(level, ox + dx, oz - r, clearance);
                if (hit != null) return hit;
                hit = tryColumn(level, ox + dx, oz + r, clearance);
                if (hit != null) return hit;
            }
            // left + right edges (exclude corners already visited)
            for (int dz = -r + step; dz <= r - step; dz += step) {
                net.minecraft.class_2338 hit = tryColumn(level, ox - r, oz + dz, clearance);
                if (hit != null) return hit;
                hit = tryColumn(level, ox + r, oz + dz, clearance);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Candidate at (x,z) -> spawn position, or null if savanna-nearby / submerged / unsafe. */
    private static net.minecraft.class_2338 tryColumn(net.minecraft.class_3218 level, int x, int z, int clearance) {
        // The clearance is the trigger radius. A landing spot therefore has to pass the same
        // savanna test that caused the move; with trigger 1500, no sampled savanna may lie within
        // 1500 blocks of it.
        if (isNearBlacklisted(level, x, z, clearance)) return null;
        // The cheaper biome test runs first. The block test runs only when avoidWater is on.
        if (Config.AVOID_WATER && isWaterOrUnsafe(level, x, z)) return null;
        return new net.minecraft.class_2338(x, surfaceY(level, x, z), z);
    }

    // ------------------------------------------------------------------
    // Biome helpers
    // ------------------------------------------------------------------

    /** True if the column itself OR any sampled column within 'radius' blocks is savanna. */
    private static boolean isNearBlacklisted(net.minecraft.class_3218 level, int x, int z, int radius) {
        // The centre column is always tested, even when the radius is zero or negative.
        if (isBlacklisted(level, x, z)) return true;
        if (radius <= 0) return false;
        // For radii under 64 the stride shrinks to the radius, so at least one ring is sampled;
        // radius 40 gives a single ring at 40. Only points on the ring lines are sampled, so a
        // savanna smaller than the stride can slip between them.
        int step = Math.min(PROXIMITY_STEP, radius);
        for (int r = step; r <= radius; r += step) {
            for (int dx = -r; dx <= r; dx += step) {
                if (isBlacklisted(level, x + dx, z - r)) return true;
                if (isBlacklisted(level, x + dx, z + r)) return true;
            }
            for (int dz = -r + step; dz <= r - step; dz += step) {
                if (isBlacklisted(level, x - r, z + dz)) return true;
                if (isBlacklisted(level, x + r, z + dz)) return true;
            }
        }
        return false;
    }

    private static boolean isBlacklisted(net.minecraft.class_3218 level, int x, int z) {
        net.minecraft.class_3215 cache = level.method_14178();
        net.minecraft.class_1966 source = cache.method_12129().method_12098(); // biome source
        net.minecraft.class_6544.class_6552 sampler = cache.method_41248().method_42371(); // MultiNoiseBiomeSampler
        // The shift turns block coordinates into 4-block units and rounds toward negative
        // infinity, so -1 becomes -1. Every column is sampled at this one Y.
        int qy = level.method_8615() >> 2; // sea level quart Y used as representative altitude
        net.minecraft.class_6880<net.minecraft.class_1959> biome =
                source.method_38109(x >> 2, qy, z >> 2, sampler);
        return biome.method_40220(BLACKLIST);
    }

    // ------------------------------------------------------------------
    // Safety / placement helpers
    // ------------------------------------------------------------------

    /** Reject water at the column. Requires solid ground under the feet and no fluid at the feet. */
    private static boolean isWaterOrUnsafe(net.minecraft.class_3218 level, int x, int z) {
        net.minecraft.class_3215 cache = level.method_14178();
        net.minecraft.class_2794 gen = cache.method_12129();
        net.minecraft.class_7138 random = cache.method_41248();
        int y = surfaceY(level, x, z);

        net.minecraft.class_4966 column = gen.method_26261(x, z, level, random);
        net.minecraft.class_2680 ground = column.method_32892(y - 1);   // block under the feet
        net.minecraft.class_2680 feet   = column.method_32892(y);       // block at the feet

        // The column is rejected unless both conditions hold: the ground passes method_51366 and
        // holds no fluid, and the feet block holds no fluid.
        boolean groundSolid = ground.method_51366() && ground.method_26227().method_15769();
        boolean feetClear   = feet.method_26227().method_15769();   // covers water, fluids, lava
        return !groundSolid || !feetClear;
    }

    private static int surfaceY(net.minecraft.class_3218 level, int x, int z) {
        net.minecraft.class_3215 cache = level.method_14178();
        return cache.method_12129()
                .method_16397(x, z, net.minecraft.class_2902.class_2903.field_13194, level, cache.method_41248());
    }

    // ------------------------------------------------------------------
    // Logging helpers
    // ------------------------------------------------------------------

    private static String fmtDist(double d) {
        if (d < 0) return ">" + Math.max(Config.TELEPORT_DISTANCE, Config.MAX_SEARCH_RADIUS) + " m (none found nearby)";
        return "~" + Math.round(d) + " m";
    }

    /**
     * Coarse estimate of the distance from (cx, cz) to the nearest blacklisted column,
     * measured on 'step' sample rings out to 'cap'. Returns -1 if none found within cap.
     */
    private static double nearestBlacklistedDistance(net.minecraft.class_3218 level, int cx, int cz, int step, int cap) {
        // Zero when the centre itself is blacklisted.
        if (isBlacklisted(level, cx, cz)) return 0;
        double best = Double.MAX_VALUE;
        // Stop once r exceeds the best distance found. Every sample on ring r is at least r away,
        // so it can no longer win. For example, a hit at the corner of ring 64, about 90.5 blocks,
        // means ring 128 is skipped.
        for (int r = step; r <= cap && (best == Double.MAX_VALUE || r <= best); r += step) {
            for (int dx = -r; dx <= r; dx += step) {
                best = Math.min(best, sampleDist(level, cx, cz, dx, -r));
                best = Math.min(best, sampleDist(level, cx, cz, dx,  r));
            }
            for (int dz = -r + step; dz <= r - step; dz += step) {
                best = Math.min(best, sampleDist(level, cx, cz, -r, dz));
                best = Math.min(best, sampleDist(level, cx, cz,  r, dz));
            }
        }
        // -1 means no sample within cap was blacklisted.
        return best == Double.MAX_VALUE ? -1 : best;
    }

    private static double sampleDist(net.minecraft.class_3218 level, int cx, int cz, int dx, int dz) {
        // A miss returns MAX_VALUE so Math.min ignores it.
        return isBlacklisted(level, cx + dx, cz + dz) ? Math.hypot(dx, dz) : Double.MAX_VALUE;
    }
}
