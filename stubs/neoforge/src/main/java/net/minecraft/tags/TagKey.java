// Stand-in for Minecraft 1.21's TagKey.
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<T> registry, ResourceLocation location) {
    public static <T> TagKey<T> create(ResourceKey<T> registry, ResourceLocation location) {
        // Minecraft interns tag keys, while this stub returns a new record on each call.
        return new TagKey<>(registry, location);
    }
}
