// Stand-in for Minecraft's ParticleTypes: the particles the mod sends, by their field names (there is no renderer).
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final String f_123750_ = "f_123750_";
    public static final String f_123813_ = "f_123813_";
}
