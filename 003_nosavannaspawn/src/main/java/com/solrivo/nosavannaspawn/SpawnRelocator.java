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
 * Decides whether the world spawn must move because savanna lies too close to the
 * ORIGINAL spawn, and if so relocates it to a far, dry, savanna-free spot.
 */
public final class SpawnRelocator {

    /** Biome tag of the biomes the spawn is kept away from. */
    public static final TagKey<Biome> BLACKLIST =
            TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath(NoSavannaSpawn.MODID, "blacklist"));

    /** Ring spacing used when sampling for nearby blacklisted biomes. */
    private static final int PROXIMITY_STEP = 64;

    private SpawnRelocator() {}

    public static void relocateIfNeeded(ServerLevel level) {
        // Only the overworld spawn is considered; other dimensions return before any biome
        // sampling.
        if (level.dimension() != Level.OVERWORLD) return;

        BlockPos original = level.getSharedSpawnPos();
        int trigger = Config.TRIGGER_RADIUS.get();
        int moveDist = Config.TELEPORT_DISTANCE.get();
        int step = Config.SEARCH_STEP.get();
        // This is raised to moveDist so the first ring of search() is never beyond the cap.
        int maxR = Math.max(moveDist, Config.MAX_SEARCH_RADIUS.get());

        // Trigger: is there ANY savanna within triggerRadius of the ORIGINAL spawn?
        if (!isNearBlacklisted(level, original.getX(), original.getZ(), trigger)) {
            // Spawn is fine — but report the nearest savanna so the log is self-explaining.
            double nearest = nearestBlacklistedDistance(level, original.getX(), original.getZ(), PROXIMITY_STEP, maxR);
            NoSavannaSpawn.LOGGER.info(
                    "[NoSavannaSpawn] Nearest savanna to spawn {}, {} is {} (> {} m trigger) — keeping original spawn.",
                    original.getX(), original.getZ(), fmtDist(nearest), trigger);
            return;
        }

        // This only feeds the log message; it does not affect where the spawn goes.
        double origDist = nearestBlacklistedDistance(level, original.getX(), original.getZ(), PROXIMITY_STEP, maxR);
        NoSavannaSpawn.LOGGER.info(
                "[NoSavannaSpawn] Savanna is {} from spawn {}, {} (<= {} m trigger) — relocating ~{}+ blocks away.",
                fmtDist(origDist), original.getX(), original.getZ(), trigger, moveDist);

        BlockPos found = search(level, original.getX(), original.getZ(), step, moveDist, maxR, trigger);
        if (found == null) {
            NoSavannaSpawn.LOGGER.warn(
                    "[NoSavannaSpawn] No dry, savanna-free spot found between {} and {} blocks of {}, {} — keeping original spawn.",
                    moveDist, maxR, original.getX(), original.getZ());
            return;
        }

        // The existing spawn angle is kept; only the position changes.
        level.setDefaultSpawnPos(found, level.getSharedSpawnAngle());

        double newDist = nearestBlacklistedDistance(level, found.getX(), found.getZ(), PROXIMITY_STEP, maxR);
        // This is the straight-line distance. A corner hit on ring r is up to r·√2 away.
        int moved = (int) Math.round(Math.hypot(found.getX() - original.getX(), found.getZ() - original.getZ()));
        NoSavannaSpawn.LOGGER.info(
                "[NoSavannaSpawn] Moved world spawn to {}, {}, {} (~{} m from old spawn). Nearest savanna is now {}{}.",
                found.getX(), found.getY(), found.getZ(), moved, fmtDist(newDist),
                Config.AVOID_WATER.get() ? ", out of water" : "");
    }

    /** Outward ring search from (ox, oz). Returns the first valid spot, or null. */
    private static BlockPos search(ServerLevel level, int ox, int oz, int step, int minR, int maxR, int clearance) {
        // Start at the first ring that is at least minR from the original spawn.
        int start = Math.max(step, Math.min(maxR, (minR + step - 1) / step * step));
        // The first ring is rounded up to a multiple of step, or to maxR if that is nearer. For
        // example, minR 2000 and step 48 gives 42·48 = 2016.
        for (int r = start; r <= maxR; r += step) {
            // The top and bottom edges include the corners. The side loop below skips them, so no
            // column is tested twice.
            for (int dx = -r; dx <= r; dx += step) {
                BlockPos p = tryColumn(level, ox + dx, oz - r, clearance);
                if (p != null) return p;
                p = tryColumn(level, ox + dx, oz + r, clearance);
                if (p != null) return p;
            }
            for (int dz = -r + step; dz <= r - step; dz += step) {
                BlockPos p = tryColumn(level, ox - r, oz + dz, clearance);
                if (p != null) return p;
                p = tryColumn(level, ox + r, oz + dz, clearance);
                if (p != null) return p;
            }
        }
        return null;
    }

    /** Returns the surface spawn position if the column is savanna-free and dry, else null. */
    private static BlockPos tryColumn(ServerLevel level, int x, int z, int clearance) {
        // The clearance is the trigger radius, so a landing spot never meets the condition that
        // caused the move.
        if (isNearBlacklisted(level, x, z, clearance)) return null;
        if (Config.AVOID_WATER.get() && isWaterOrUnsafe(level, x, z)) return null;
        // The height comes from the generator, so candidate columns never need their chunks
        // loaded.
        return new BlockPos(x, surfaceY(level, x, z), z);
    }

    /** True if any column within radius (including center) is blacklisted savanna. */
    private static boolean isNearBlacklisted(ServerLevel level, int x, int z, int radius) {
        if (isBlacklisted(level, x, z)) return true;
        // With radius 0 only the centre column counts.
        if (radius <= 0) return false;
        // The step is capped at radius so that radii under 64 still get one ring. Samples are
        // sparse: with radius 1500 the last ring is 1472, and gaps between samples go unchecked.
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

    private static boolean isBlacklisted(ServerLevel level, int x, int z) {
        ServerChunkCache cache = level.getChunkSource();
        BiomeSource source = cache.getGenerator().getBiomeSource();
        Climate.Sampler sampler = cache.randomState().sampler();
        // The shift by 2 converts block coordinates to 4-block biome cells. Only one height, at
        // sea level, is sampled.
        int qy = level.getSeaLevel() >> 2; // sample near sea level
        // The biome is read from the biome source and climate sampler, not from loaded chunks.
        Holder<Biome> biome = source.getNoiseBiome(x >> 2, qy, z >> 2, sampler);
        return biome.is(BLACKLIST);
    }

    private static boolean isWaterOrUnsafe(ServerLevel level, int x, int z) {
        ServerChunkCache cache = level.getChunkSource();
        ChunkGenerator gen = cache.getGenerator();
        RandomState random = cache.randomState();
        int y = surfaceY(level, x, z);

        // The column comes from the generator's base terrain rather than a loaded chunk.
        NoiseColumn column = gen.getBaseColumn(x, z, level, random);
        BlockState ground = column.getBlock(y - 1); // solid block the player stands on
        BlockState feet = column.getBlock(y);       // space where the player's feet are

        // A waterlogged solid block fails this check because it holds fluid. The feet block only
        // has to be fluid-free.
        boolean groundSolid = ground.blocksMotion() && ground.getFluidState().isEmpty();
        boolean feetClear = feet.getFluidState().isEmpty();
        // This returns true when the spot is wet or unsafe.
        return !(groundSolid && feetClear);
    }

    private static int surfaceY(ServerLevel level, int x, int z) {
        ServerChunkCache cache = level.getChunkSource();
        return cache.getGenerator().getBaseHeight(x, z, Heightmap.Types.WORLD_SURFACE_WG, level, cache.randomState());
    }

    private static String fmtDist(double d) {
        if (d < 0) {
            return ">" + Math.max(Config.TELEPORT_DISTANCE.get(), Config.MAX_SEARCH_RADIUS.get()) + " m (none found nearby)";
        }
        return "~" + Math.round(d) + " m";
    }

    /**
     * Distance to the nearest blacklisted column from (cx, cz) by outward ring
     * search, capped at cap. Returns -1 if none found within the cap.
     */
    private static double nearestBlacklistedDistance(ServerLevel level, int cx, int cz, int step, int cap) {
        // A blacklisted centre returns 0 at once, and no rings are scanned.
        if (isBlacklisted(level, cx, cz)) return 0.0;
        double best = Double.MAX_VALUE;
        // Stop once the ring lies farther out than the best hit: it can't improve anymore.
        for (int r = step; r <= cap && (best == Double.MAX_VALUE || r <= best); r += step) {
            for (int dx = -r; dx <= r; dx += step) {
                best = Math.min(best, sampleDist(level, cx, cz, dx, -r));
                best = Math.min(best, sampleDist(level, cx, cz, dx, r));
            }
            for (int dz = -r + step; dz <= r - step; dz += step) {
                best = Math.min(best, sampleDist(level, cx, cz, -r, dz));
                best = Math.min(best, sampleDist(level, cx, cz, r, dz));
            }
        }
        // -1 means nothing was found within the cap. fmtDist renders it as "none found nearby".
        return best == Double.MAX_VALUE ? -1 : best;
    }

    private static double sampleDist(ServerLevel level, int cx, int cz, int dx, int dz) {
        return isBlacklisted(level, cx + dx, cz + dz) ? Math.hypot(dx, dz) : Double.MAX_VALUE;
    }
}
