// Stand-in for Minecraft's SoundEvents, by field name.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String f_11913_ = "f_11913_", f_11942_ = "f_11942_";
}
