// Stand-in for Minecraft 1.21's RegistryEntry (class_6880): a biome id of the stand-in world.
package net.minecraft;

import standin.StandInWorld;

public final class class_6880<T> {
    private final StandInWorld world;
    private final String id;

    public class_6880(StandInWorld world, String id) {
        this.world = world;
        this.id = id;
    }

    /** isIn(tag) */
    public boolean method_40220(class_6862<T> tag) {
        return world.inTag(id, tag.id().toString());
    }
}
