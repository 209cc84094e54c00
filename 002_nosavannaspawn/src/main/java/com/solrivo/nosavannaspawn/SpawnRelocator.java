package com.solrivo.nosavannaspawn;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

/**
 * Decides whether to relocate the world spawn, picks a new spot, and applies it.
 *
 * Biome detection is done by tag: the biome at a sample position either is in the
 * {@code nosavannaspawn:blacklist} biome tag or it isn't.
 */
public final class SpawnRelocator {

    // The blacklist lives in a data-pack biome TAG, so "no spawn" biomes can be
    // widened by editing a JSON file.
    public static final TagKey<Biome> BLACKLIST = TagKey.m_203882_(Registries.f_256952_,
            new ResourceLocation(NoSavannaSpawn.MODID, "blacklist"));

    /**
     * Spacing in blocks between biome samples. Blacklisted patches narrower than this can fall
     * between samples. A 1500 radius gives 23 rings, the last at 1472.
     */
    private static final int PROXIMITY_STEP = 64;

    private SpawnRelocator() {}

    /** Entry point called from ModEvents once the server has fully started. */
    public static void relocateIfNeeded(ServerLevel overworld) {
        if (overworld.m_46472_() != Level.f_46428_) return;

        BlockPos original = overworld.m_220360_();
        int trigger    = Config.TRIGGER_RADIUS.get();
        int moveDist   = Config.TELEPORT_DISTANCE.get();
        int step       = Config.SEARCH_STEP.get();
        // The cap never drops below moveDist, so a small maxSearchRadius still leaves the search
        // at least the ring nearest moveDist.
        int maxR       = Math.max(moveDist, Config.MAX_SEARCH_RADIUS.get());

        // 1) If there is no blacklisted biome within the trigger radius of the
        //    ORIGINAL spawn, leave it completely alone — even if some are far away.
        if (!isNearBlacklisted(overworld, original.m_123341_(), original.m_123343_(), trigger)) {
            // This result is only used for the log line. It costs another full ring scan up to
            // maxR.
            double nearest = nearestBlacklistedDistance(overworld, original.m_123341_(), original.m_123343_(), PROXIMITY_STEP, maxR);
            NoSavannaSpawn.LOGGER.info("[NoSavannaSpawn] Nearest savanna to spawn {}, {} is {} (> {} m trigger) — keeping original spawn.",
                    original.m_123341_(), original.m_123343_(), fmtDist(nearest), trigger);
            return;
        }
        double before = nearestBlacklistedDistance(overworld, original.m_123341_(), original.m_123343_(), PROXIMITY_STEP, maxR);
        NoSavannaSpawn.LOGGER.info("[NoSavannaSpawn] Savanna is {} from spawn {}, {} (<= {} m trigger) — relocating ~{}+ blocks away.",
                fmtDist(before), original.m_123341_(), original.m_123343_(), trigger, moveDist);

        // 2) Walk outward in rings from the ORIGINAL spawn looking for the first
        //    position that is (a) at least moveDist away, (b) NOT near a blacklisted
        //    biome within trigger, and (c) dry land (if avoidWater).
        BlockPos dest = search(overworld, original.m_123341_(), original.m_123343_(), step, moveDist, maxR, trigger);

        if (dest == null) {
            NoSavannaSpawn.LOGGER.warn("[NoSavannaSpawn] No dry, savanna-free spot found between {} and {} blocks of {}, {} — keeping original spawn.",
                    moveDist, maxR, original.m_123341_(), original.m_123343_());
            return;
        }

        // The world spawn changes only here, after a candidate has passed every check. Every
        // earlier return leaves it as it was.
        overworld.m_8733_(dest, overworld.m_220361_());
        double after = nearestBlacklistedDistance(overworld, dest.m_123341_(), dest.m_123343_(), PROXIMITY_STEP, maxR);
        // Ring corners lie farther than the ring radius. Offset (2016, 0) gives 2016, while offset
        // (2016, 2016) gives about 2851.
        int moved = (int) Math.round(Math.hypot(dest.m_123341_() - original.m_123341_(), dest.m_123343_() - original.m_123343_()));
        NoSavannaSpawn.LOGGER.info("[NoSavannaSpawn] Moved world spawn to {}, {}, {} (~{} m from old spawn). Nearest savanna is now {}{}.",
                dest.m_123341_(), dest.m_123342_(), dest.m_123343_(), moved, fmtDist(after),
                Config.AVOID_WATER.get() ? ", out of water" : "");
    }

    /**
     * Expanding square rings around (ox, oz). Returns the first valid column at a
     * ring radius >= minR, or {@code null} if none found within maxR.
     */
    private static BlockPos search(ServerLevel level, int ox, int oz, int step, int minR, int maxR, int clearance) {
        // The start is rounded up to a multiple of step, but never past maxR, so no point of the
        // first ring lies inside minR: 2000 with step 48 starts at 2016. It is never below step,
        // so r is never 0.
        int start = Math.max(step, Math.min(maxR, (minR + step - 1) / step * step));
        for (int r = start; r <= maxR; r += step) {
            // Top and bottom rows include the corners. The first hit returns, so the corner at
            // (-r, -r) is tried first on each ring.
            for (int dx = -r; dx <= r; dx += step) {
                BlockPos a = tryColumn(level, ox + dx, oz - r, clearance);
                if (a != null) return a;
                BlockPos b = tryColumn(level, ox + dx, oz + r, clearance);
                if (b != null) return b;
            }
            // The bounds skip the corners that the row loop already tested, so no column is
            // checked twice per ring.
            for (int dz = -r + step; dz <= r - step; dz += step) {
                BlockPos a = tryColumn(level, ox - r, oz + dz, clearance);
                if (a != null) return a;
                BlockPos b = tryColumn(level, ox + r, oz + dz, clearance);
                if (b != null) return b;
            }
        }
        return null;
    }

    /**
     * A column is valid if it is far enough from any blacklisted biome (so spawning
     * there can never re-trigger a move) and — when avoidWater is on — is dry land.
     * Returns the surface position, or {@code null} if the column doesn't qualify.
     */
    private static BlockPos tryColumn(ServerLevel level, int x, int z, int clearance) {
        // The clearance is the trigger radius. That way the chosen spot passes the trigger check
        // on the next start and is not moved again.
        if (isNearBlacklisted(level, x, z, clearance)) return null;
        if (Config.AVOID_WATER.get() && isWaterOrUnsafe(level, x, z)) return null;
        return new BlockPos(x, surfaceY(level, x, z), z);
    }

    /** True if any position within radius (blocks) of (x,z) is a blacklisted biome. */
    private static boolean isNearBlacklisted(ServerLevel level, int x, int z, int radius) {
        if (isBlacklisted(level, x, z)) return true;
        // Besides skipping the rings, this stops a radius of 0 from giving step 0, which would
        // make the ring loop below never advance.
        if (radius <= 0) return false;
        // A radius smaller than PROXIMITY_STEP still gets one ring at the radius itself, e.g.
        // radius 30 samples a single ring at 30.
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

    /**
     * True if the biome at (x,z) should never be spawned in — i.e. it is in the
     * {@code nosavannaspawn:blacklist} biome tag.
     */
    private static boolean isBlacklisted(ServerLevel level, int x, int z) {
        ServerChunkCache cache = level.m_7726_();
        BiomeSource source = cache.m_8481_().m_62218_();
        Climate.Sampler sampler = cache.m_214994_().m_224579_();
        // Biomes are sampled in quart coordinates (block >> 2), here at sea level.
        int qy = level.m_5736_() >> 2;
        // The biome comes from the generator's biome source and climate sampler, not from a loaded
        // chunk.
        Holder<Biome> biome = source.m_203407_(x >> 2, qy, z >> 2, sampler);
        return biome.m_203656_(BLACKLIST);
    }

    /** True if the column at (x,z) lacks solid dry ground or has fluid at the feet. */
    private static boolean isWaterOrUnsafe(ServerLevel level, int x, int z) {
        ServerChunkCache cache = level.m_7726_();
        ChunkGenerator gen = cache.m_8481_();
        RandomState random = cache.m_214994_();
        int y = surfaceY(level, x, z);
        NoiseColumn column = gen.m_214184_(x, z, level, random);
        // y is the first free block, so the block below it is the standing surface.
        BlockState ground = column.m_183556_(y - 1); // surface block the player stands on
        BlockState feet   = column.m_183556_(y);     // block at feet level

        // Ground must pass both tests, while feet only need the fluid-free test. Failing either
        // one rejects the column.
        boolean groundSolid = ground.m_280555_() && ground.m_60819_().m_76178_();
        boolean feetClear   = feet.m_60819_().m_76178_();
        return !groundSolid || !feetClear;
    }

    private static int surfaceY(ServerLevel level, int x, int z) {
        ServerChunkCache cache = level.m_7726_();
        // Y of the first free block above the generated terrain surface.
        return cache.m_8481_().m_214096_(x, z, Heightmap.Types.WORLD_SURFACE_WG,
                level, cache.m_214994_());
    }

    /** Render a distance for logs: "~1230 m", or ">N m (none found nearby)" if not found. */
    private static String fmtDist(double d) {
        if (d < 0) return ">" + Math.max(Config.TELEPORT_DISTANCE.get(), Config.MAX_SEARCH_RADIUS.get()) + " m (none found nearby)";
        return "~" + Math.round(d) + " m";
    }

    /**
     * Distance (blocks) from (cx,cz) to the nearest blacklisted biome, found by an
     * expanding ring search up to {@code cap} blocks (at {@code step} sampling).
     * Returns {@code -1} if none is found within the cap.
     */
    private static double nearestBlacklistedDistance(ServerLevel level, int cx, int cz, int step, int cap) {
        // A hit at the centre returns 0 without scanning any rings.
        if (isBlacklisted(level, cx, cz)) return 0.0;
        double best = Double.MAX_VALUE;
        for (int r = step; r <= cap; r += step) {
            // Every sample on ring r is at least r away. Once r exceeds the best hit, no nearer
            // one can follow: a hit at (64, 64) is about 90.5, so the scan stops at ring 128.
            if (best != Double.MAX_VALUE && r > best) break; // a nearer hit already found
            for (int dx = -r; dx <= r; dx += step) {
                best = Math.min(best, sampleDist(level, cx, cz, dx, -r));
                best = Math.min(best, sampleDist(level, cx, cz, dx, r));
            }
            for (int dz = -r + step; dz <= r - step; dz += step) {
                best = Math.min(best, sampleDist(level, cx, cz, -r, dz));
                best = Math.min(best, sampleDist(level, cx, cz, r, dz));
            }
        }
        // -1 means none found within cap. fmtDist renders it as "none found nearby".
        return best == Double.MAX_VALUE ? -1.0 : best;
    }

    private static double sampleDist(ServerLevel level, int cx, int cz, int dx, int dz) {
        // The distance is the straight-line offset to the sample point, e.g. (64, -128) gives
        // about 143.1.
        if (isBlacklisted(level, cx + dx, cz + dz)) return Math.hypot(dx, dz);
        return Double.MAX_VALUE;
    }
}
