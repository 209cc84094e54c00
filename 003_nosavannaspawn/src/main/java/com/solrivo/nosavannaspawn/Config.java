/*
 * Declares the server-side settings that control when and where the world spawn moves, as a
 * NeoForge config spec. The static initializer defines four range-checked integer values and one
 * boolean inside a "general" section, then builds SPEC. The mod constructor registers SPEC as a
 * SERVER config, and the spawn relocator reads each value through get() at run time.
 */
package com.solrivo.nosavannaspawn;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {

    /**
     * Assigned only after every value is defined, because build() fixes the spec's contents.
     */
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.IntValue TRIGGER_RADIUS;
    public static final ModConfigSpec.IntValue TELEPORT_DISTANCE;
    public static final ModConfigSpec.IntValue MAX_SEARCH_RADIUS;
    public static final ModConfigSpec.IntValue SEARCH_STEP;
    public static final ModConfigSpec.BooleanValue AVOID_WATER;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        // The push here and the pop before build() put all five settings in the "general" section.
        b.comment("No Savanna Spawn settings").push("general");

        TRIGGER_RADIUS = b.comment(
                        "If a savanna biome is within this many blocks of the ORIGINAL spawn,",
                        "the spawn will be moved. If the nearest savanna is farther than this",
                        "(e.g. 700 blocks when this is 500), the original spawn is kept untouched.")
                .defineInRange("savannaTriggerRadius", 1500, 0, 20000);

        TELEPORT_DISTANCE = b.comment(
                        "When the spawn IS moved, place the new spawn at least this many blocks",
                        "from the original spawn. The landing spot is also chosen away from savanna",
                        "(no savanna within savannaTriggerRadius of it) and out of water.")
                .defineInRange("teleportDistance", 2000, 0, 200000);

        // The range is not checked against teleportDistance; the relocator searches out to the
        // larger of the two.
        MAX_SEARCH_RADIUS = b.comment(
                        "Hard cap (blocks) on how far from the original spawn to search for a",
                        "landing spot. Must be larger than teleportDistance. If nothing valid is",
                        "found within this radius, the original spawn is kept.")
                .defineInRange("maxSearchRadius", 12000, 0, 400000);

        // The minimum of 8 keeps the outward ring loops from stepping by zero.
        SEARCH_STEP = b.comment(
                        "Distance (blocks) between candidate spots while searching outward.",
                        "Smaller is more thorough but slower on first world load.")
                .defineInRange("searchStep", 48, 8, 512);

        AVOID_WATER = b.comment("Never place the spawn in water. Requires solid ground and air above the feet.")
                .define("avoidWater", true);

        b.pop();
        SPEC = b.build();
    }

    private Config() {}
}
