// Stand-in for Minecraft 1.20.1's FluidState: water or none.
package net.minecraft.world.level.material;

public class FluidState {
    private final boolean water;

    public FluidState(boolean water) {
        this.water = water;
    }

    /** isEmpty() */
    public boolean m_76178_() {
        return !water;
    }
}
