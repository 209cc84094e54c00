package com.solrivo.nosavannaspawn;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Server-side config. Stored per-world (serverconfig/), so each world you create
 * can carry its own trigger/teleport distances.
 *
 * The two key tuning values:
 *   - savannaTriggerRadius : how close the nearest savanna must be to the ORIGINAL spawn
 *                     to cause a relocation. If nothing is within this many blocks,
 *                     the original spawn is kept untouched.
 *   - teleportDistance: the minimum distance to place the new spawn from the
 *                     original spawn, once a move is triggered.
 */
public final class Config {

    /**
     * Built once in the static block below. Every value has to be defined before build() or it is
     * not part of the spec.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue TRIGGER_RADIUS;
    public static final ForgeConfigSpec.IntValue TELEPORT_DISTANCE;
    public static final ForgeConfigSpec.IntValue MAX_SEARCH_RADIUS;
    public static final ForgeConfigSpec.IntValue SEARCH_STEP;
    public static final ForgeConfigSpec.BooleanValue AVOID_WATER;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.comment("No Savanna Spawn settings").push("general");

        // A value of 0 is allowed. SpawnRelocator then checks only the spawn column itself, with
        // no ring samples.
        TRIGGER_RADIUS = b
                .comment("If a savanna biome is within this many blocks of the ORIGINAL spawn,",
                        "the spawn will be moved. If the nearest savanna is farther than this",
                        "(e.g. 1600 blocks when this is 1500), the original spawn is kept untouched.")
                .defineInRange("savannaTriggerRadius", 1500, 0, 20_000);

        TELEPORT_DISTANCE = b
                .comment("When the spawn IS moved, place the new spawn at least this many blocks",
                        "from the original spawn. The landing spot is also chosen away from savanna",
                        "(no savanna within savannaTriggerRadius of it) and out of water.")
                .defineInRange("teleportDistance", 2000, 0, 200_000);

        // A value below teleportDistance is not rejected here. SpawnRelocator raises the cap to
        // teleportDistance.
        MAX_SEARCH_RADIUS = b
                .comment("Hard cap (blocks) on how far from the original spawn to search for a",
                        "landing spot. Must be larger than teleportDistance. If nothing valid is",
                        "found within this radius, the original spawn is kept.")
                .defineInRange("maxSearchRadius", 12_000, 0, 400_000);

        // The minimum of 8 keeps the ring loops advancing. With the defaults, the first ring is at
        // 2016 blocks and samples about 8 * 2016 / 48 = 336 columns.
        SEARCH_STEP = b
                .comment("Distance (blocks) between candidate spots while searching outward.",
                        "Smaller is more thorough but slower on first world load.")
                .defineInRange("searchStep", 48, 8, 512);

        AVOID_WATER = b
                .comment("Never place the spawn in water. Requires solid ground and air above the feet.")
                .define("avoidWater", true);

        b.pop();
        SPEC = b.build();
    }

    private Config() {}
}
