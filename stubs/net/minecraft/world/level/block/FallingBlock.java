// Stand-in for Minecraft's FallingBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class FallingBlock extends Block {
    public FallingBlock(BlockBehaviour.Properties properties) { super(properties); }
    /**
     * Only air counts here; Minecraft also takes fire, liquids and replaceable blocks.
     */
    public static boolean m_53241_(BlockState state) { return state.m_60713_(Blocks.AIR); }
}
