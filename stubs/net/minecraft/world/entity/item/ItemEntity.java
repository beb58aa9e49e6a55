// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    /**
     * Holds no ItemStack, unlike Minecraft's ItemEntity.
     */
    public ItemEntity(Level level, double x, double y, double z) {
        super("item", level);
        m_6034_(x, y, z);
    }
}
