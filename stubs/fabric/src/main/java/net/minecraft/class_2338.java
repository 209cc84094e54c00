// Stand-in for Minecraft 1.21's BlockPos (class_2338).
package net.minecraft;

public class class_2338 {
    private final int x, y, z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX() */
    public int method_10263() {
        return x;
    }

    /** getY() */
    public int method_10264() {
        return y;
    }

    /** getZ() */
    public int method_10260() {
        return z;
    }
}
