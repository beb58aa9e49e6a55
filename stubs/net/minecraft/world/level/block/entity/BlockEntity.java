// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
    public void m_6596_() {} // setChanged: nothing is saved here
}
