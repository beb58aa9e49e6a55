// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
    // setChanged: marks the chunk for saving; the stand-in saves nothing by itself
    public void m_6596_() {
    }
}
