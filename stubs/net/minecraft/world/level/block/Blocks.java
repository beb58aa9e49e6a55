// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block(null), STONE = new Block(null), LADDER = new Block(null),
            SAND = new FallingBlock(null), FURNACE = new AbstractFurnaceBlock(null);
}
