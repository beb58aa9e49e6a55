// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, by their field names (there is no audio).
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String f_11913_ = "f_11913_";
    public static final String f_11942_ = "f_11942_";
}
