// Stand-in for Minecraft's Blocks: the blocks the example and the tests build with.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = new Block(Properties.m_284310_());
    public static final Block STONE = new Block(Properties.m_284310_());
    public static final Block LADDER = new Block(Properties.m_284310_());
    public static final Block SAND = new FallingBlock(Properties.m_284310_());
    public static final Block FURNACE = new AbstractFurnaceBlock(Properties.m_284310_());
}
