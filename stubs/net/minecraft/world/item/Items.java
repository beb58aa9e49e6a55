// Stand-in for Minecraft's Items: the items the mod, the example and the tests use.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42398_ = new Item(new Item.Properties()); // stick
    public static final Item f_42613_ = new Item(new Item.Properties()); // fire charge
    public static final Item f_42688_ = new Item(new Item.Properties()); // firework rocket
    public static final Item FLINT_AND_STEEL = new FlintAndSteelItem(new Item.Properties().m_41503_(64));
    public static final Item COAL = new Item(new Item.Properties());
}
