// Stand-in for Minecraft's ParticleTypes, by field name.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final String f_123750_ = "f_123750_", f_123813_ = "f_123813_";
}
