// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

public class RandomSource {
    private final java.util.Random random = new java.util.Random();
    public double m_188500_() { return random.nextDouble(); }
    public float m_188501_() { return random.nextFloat(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
    public boolean m_188499_() { return random.nextBoolean(); }
}
