/*
 * Exposes a furnace's private burn counters litTime and litDuration, its item list and its
 * fuel-duration lookup. Code outside the class, such as the furnace mixin, can then read fuel and
 * restart a burn.
 */
package com.cyrovik.lum.mixin;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(AbstractFurnaceBlockEntity.class)
public interface AbstractFurnaceBlockEntityAccessor {

    @Accessor("litTime")
    int lum$getLitTime();

    @Accessor("litTime")
    void lum$setLitTime(int value);

    @Accessor("litDuration")
    void lum$setLitDuration(int value);

    @Accessor("items")
    NonNullList<ItemStack> lum$getItems();

    @Invoker("getBurnDuration")
    int lum$invokeGetBurnDuration(ItemStack stack);
}
