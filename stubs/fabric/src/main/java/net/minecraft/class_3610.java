// Stand-in for Minecraft 1.21's FluidState (class_3610): water or none.
package net.minecraft;

public class class_3610 {
    private final boolean water;

    public class_3610(boolean water) {
        this.water = water;
    }

    /** isEmpty() */
    public boolean method_15769() {
        return !water;
    }
}
