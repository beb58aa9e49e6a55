// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

public final class CreativeModeTabs {
    public static final String f_256791_ = "functional_blocks";

}
