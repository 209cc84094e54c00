// Stand-in for Minecraft 1.21's RegistryKey (class_5321).
package net.minecraft;

public record class_5321<T>(String id) {}
