// Stand-in for Minecraft 1.21's ResourceKey.
package net.minecraft.resources;

public record ResourceKey<T>(String id) {}
