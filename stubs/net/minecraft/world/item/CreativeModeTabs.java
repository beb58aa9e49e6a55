// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.List;

public final class CreativeModeTabs {
    public static final String f_256791_ = "functional_blocks";
    public static final List<String> TABS = List.of(f_256791_);
}
