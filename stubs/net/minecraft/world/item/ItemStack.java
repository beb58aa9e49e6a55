// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count, damage;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public Item m_41720_() { return item; }
    public boolean m_150930_(Item other) { return item == other; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public int m_41613_() { return count; }
    /**
     * Always 64, whatever the item; Minecraft's asks the item.
     */
    public int m_41741_() { return 64; }
    public void m_41774_(int amount) { count -= amount; }
    public int m_41773_() { return damage; }
    /**
     * Always false here; Minecraft's asks the item.
     */
    public boolean hasCraftingRemainingItem() { return false; }
    public ItemStack getCraftingRemainingItem() { return f_41583_; }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) { damage += amount; } // never breaks

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }
}
