// Stand-in for Minecraft 1.21's MultiNoiseUtil (class_6544) and its sampler (class_6552), which the
// stand-in world does not need.
package net.minecraft;

public final class class_6544 {
    private class_6544() {}

    public static final class class_6552 {}
}
