// Stand-in for Minecraft 1.20.1's Holder: a biome id of the stand-in world.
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

    /** is(tag) */
    public boolean m_203656_(TagKey<T> tag) {
        return world.inTag(id, tag.location().toString());
    }
}
