// Stand-in for Minecraft 1.21's FluidState: water or none.
package net.minecraft.world.level.material;

public class FluidState {
    private final boolean water;

    public FluidState(boolean water) {
        this.water = water;
    }

    public boolean isEmpty() {
        return !water;
    }
}
