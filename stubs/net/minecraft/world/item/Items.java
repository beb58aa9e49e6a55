// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42398_ = new Item(new Item.Properties()), f_42613_ = new Item(new Item.Properties()),
            f_42688_ = new Item(new Item.Properties()), COAL = new Item(new Item.Properties()),
            FLINT_AND_STEEL = new FlintAndSteelItem(new Item.Properties());
}
