// Stand-in for Minecraft's AbstractFurnaceBlockEntity, burning fuel without recipes.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractFurnaceBlockEntity extends BlockEntity {
    protected NonNullList<ItemStack> items = NonNullList.m_122780_(3, ItemStack.f_41583_);
    int litTime, litDuration;

    protected int getBurnDuration(ItemStack fuel) {
        return fuel.m_150930_(Items.COAL) ? 1600 : fuel.m_150930_(Items.f_42398_) ? 100 : 0;
    }

    public void load(CompoundTag tag) {} // the stand-in saves none of its own state
    public void saveAdditional(CompoundTag tag) {}

    // Burns down; when out, takes a fuel if it has an input and output room. One return, for a TAIL inject.
    public static void serverTick(Level level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity be) {
        boolean wasLit = be.litTime > 0;
        if (wasLit) {
            be.litTime--;
        }
        ItemStack fuel = be.items.get(1);
        if (be.litTime == 0 && !be.items.get(0).m_41619_() && be.items.get(2).m_41613_() < be.items.get(2).m_41741_() && !fuel.m_41619_()) {
            be.litTime = be.litDuration = be.getBurnDuration(fuel);
            if (be.litTime > 0) {
                // Only shrinks the fuel; Minecraft puts a remainder, such as an empty bucket, in
                // its place.
                fuel.m_41774_(1);
            }
        }
        if (wasLit != be.litTime > 0) {
            level.m_7731_(pos, state.m_61124_(AbstractFurnaceBlock.f_48684_, be.litTime > 0), 3);
            be.m_6596_();
        }
    }
}
