/*
 * Adds a saved ignition flag to each furnace block entity and, while Config.furnaceIgnitionEnabled
 * is on, lets that flag decide whether vanilla's server tick runs. A HEAD hook cancels the tick
 * for any furnace without the flag. A TAIL hook, on an ignited furnace whose LIT property has gone
 * false, burns a new item from slot 1 and sets LIT back to true. Missing or non-burning fuel
 * clears the flag, which idles the furnace until something sets it again.
 */
package com.cyrovik.lum.mixin;

import com.cyrovik.lum.Config;
import com.cyrovik.lum.feature.furnaceignition.LumIgnitable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gates vanilla furnace / blast furnace / smoker {@code serverTick} when ignition requirement is on.
 * Post-tick while {@link LumIgnitable} stays true sustains burn from slot 1 when vanilla turns LIT off.
 */
@Mixin(AbstractFurnaceBlockEntity.class)
public abstract class AbstractFurnaceBlockEntityMixin implements LumIgnitable {

    @Unique
    private static final String LUM_IGNITED_KEY = "LumIgnited";

    /**
     * Starts false on a new block entity; load then replaces it with the value read from the saved
     * tag.
     */
    @Unique
    private boolean lum_ignited = false;

    @Override
    public boolean lum$isIgnited() {
        return lum_ignited;
    }

    @Override
    public void lum$setIgnited(boolean ignited) {
        this.lum_ignited = ignited;
    }

    @Inject(method = "load", at = @At("TAIL"))
    private void lum$loadIgnited(CompoundTag tag, CallbackInfo ci) {
        this.lum_ignited = tag.m_128471_(LUM_IGNITED_KEY);
    }

    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void lum$saveIgnited(CompoundTag tag, CallbackInfo ci) {
        // Only true is written, so an unignited furnace adds no key to its save data.
        if (this.lum_ignited) {
            tag.m_128379_(LUM_IGNITED_KEY, true);
        }
    }

    @Inject(method = "serverTick", at = @At("HEAD"), cancellable = true)
    private static void lum$gateServerTick(
            Level level,
            BlockPos pos,
            BlockState state,
            AbstractFurnaceBlockEntity be,
            CallbackInfo ci) {
        if (!Config.furnaceIgnitionEnabled) {
            return;
        }
        LumIgnitable ig = (LumIgnitable) be;
        if (ig.lum$isIgnited()) {
            return;
        }
        // Cancelling at HEAD skips the whole vanilla tick, so an unignited furnace neither burns
        // fuel nor advances cooking while the setting is on.
        ci.cancel();
    }

    /**
     * {@code AbstractFurnaceBlockEntity.serverTick} decrements {@code litTime} each tick; when it hits 0,
     * vanilla sets {@code LIT=false} even if {@code LumIgnited} remains true. When burn runs out we
     * auto-consume fuel again to preserve sustained processing semantics.
     */
    @SuppressWarnings("null")
    @Inject(method = "serverTick", at = @At("TAIL"))
    private static void lum$sustainBurn(
            Level level,
            BlockPos pos,
            BlockState state,
            AbstractFurnaceBlockEntity be,
            CallbackInfo ci) {
        if (!Config.furnaceIgnitionEnabled) {
            return;
        }
        LumIgnitable ig = (LumIgnitable) be;
        if (!ig.lum$isIgnited()) {
            return;
        }
        BlockState current = level.m_8055_(pos);
        if (!current.m_61138_(AbstractFurnaceBlock.f_48684_)) {
            return;
        }
        if (current.m_61143_(AbstractFurnaceBlock.f_48684_)) {
            return;
        }

        AbstractFurnaceBlockEntityAccessor acc = (AbstractFurnaceBlockEntityAccessor) be;
        NonNullList<ItemStack> items = acc.lum$getItems();
        ItemStack fuel = items.get(1);
        // Without fuel in slot 1 the ignition ends here, and the entity is marked changed. Once
        // the flag is cleared, the HEAD gate cancels every later tick until the flag is set again.
        if (fuel.m_41619_()) {
            ig.lum$setIgnited(false);
            be.m_6596_();
            return;
        }

        int burnDuration = acc.lum$invokeGetBurnDuration(fuel);
        // A fuel item whose burn duration is zero or negative is handled the same as an empty fuel
        // slot.
        if (burnDuration <= 0) {
            ig.lum$setIgnited(false);
            be.m_6596_();
            return;
        }

        if (items.get(0).m_41619_() || items.get(2).m_41613_() >= items.get(2).m_41741_()) {
            return; // nothing to smelt: keep the fuel
        }

        // Consume one fuel unit manually and keep LIT=true in the same tick.
        acc.lum$setLitTime(burnDuration);
        // Both counters get the same value, so the new burn starts at its full length; for
        // example, a fuel worth 1600 ticks sets each counter to 1600.
        acc.lum$setLitDuration(burnDuration);

        // A fuel with a crafting remainder is replaced by that remainder in slot 1 instead of
        // going through m_41774_(1).
        if (fuel.hasCraftingRemainingItem()) {
            items.set(1, fuel.getCraftingRemainingItem());
        } else {
            fuel.m_41774_(1);
            if (fuel.m_41619_()) {
                items.set(1, fuel.getCraftingRemainingItem());
            }
        }

        BlockState updated = current.m_61124_(AbstractFurnaceBlock.f_48684_, Boolean.TRUE);
        // The updated state is written back within the same tick, before the next HEAD gate runs.
        level.m_7731_(pos, updated, 3);
        be.m_6596_();
    }
}
