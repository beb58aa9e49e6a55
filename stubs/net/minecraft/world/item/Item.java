// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

public class Item {
    final int maxDamage;
    public Item(Properties properties) { maxDamage = properties.durability; }

    public static class Properties {
        private int durability;
        public Properties m_41503_(int durability) { this.durability = durability; return this; }
    }
}
