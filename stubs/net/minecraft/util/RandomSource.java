// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

/**
 * Extends java.util.Random, while Minecraft's RandomSource is an interface.
 */
public class RandomSource extends java.util.Random {
    public double m_188500_() { return nextDouble(); }
    public float m_188501_() { return nextFloat(); }
    public int m_188503_(int bound) { return nextInt(bound); }
    public boolean m_188499_() { return nextBoolean(); }
}
