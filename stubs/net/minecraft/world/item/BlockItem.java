// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

public class BlockItem extends Item {
    /**
     * The block is dropped, unlike Minecraft's BlockItem, which keeps it.
     */
    public BlockItem(net.minecraft.world.level.block.Block block, Properties properties) { super(properties); }
}
