// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
    public void m_6596_() {} // marks the chunk for saving; the stand-in saves nothing by itself
}
