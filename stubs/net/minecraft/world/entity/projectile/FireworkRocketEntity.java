// Stand-in for Minecraft's FireworkRocketEntity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Entity {
    private final ItemStack stack;

    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack) {
        super("firework_rocket", level);
        m_6034_(x, y, z);
        this.stack = stack;
    }

    /**
     * Returns the stack as given, even empty; Minecraft's gives a rocket.
     */
    public ItemStack m_7846_() { return stack; }
}
