// Stand-in for Minecraft 1.21's Holder: a biome id of the stand-in world.
package net.minecraft.core;

import net.minecraft.tags.TagKey;
import standin.StandInWorld;

public final class Holder<T> {
    private final StandInWorld world;
    private final String id;

    public Holder(StandInWorld world, String id) {
        this.world = world;
        this.id = id;
    }

    public boolean is(TagKey<T> tag) {
        return world.inTag(id, tag.location().toString());
    }
}
