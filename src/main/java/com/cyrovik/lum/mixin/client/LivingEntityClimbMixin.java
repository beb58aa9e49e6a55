package com.cyrovik.lum.mixin.client;

import com.cyrovik.lum.Config;
import com.cyrovik.lum.feature.ladderhold.LadderHoldState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Freezes all vertical motion ({@code Y=0}) while {@link LadderHoldState#paused} is true
 * so the player hangs in place on a climbable rather than drifting down. Runs after
 * {@code travel} and also resets fall distance.
 */
@Mixin(LivingEntity.class)
@SuppressWarnings("null")
public abstract class LivingEntityClimbMixin {

    @Inject(method = "travel(Lnet/minecraft/world/phys/Vec3;)V", at = @At("TAIL"))
    private void lum$holdOnLadder(Vec3 input, CallbackInfo ci) {
        if (!Config.ladderHoldEnabled) {
            return;
        }
        // travel runs for every living entity. Only a LocalPlayer can be held.
        if (!((Object) this instanceof LocalPlayer lp)) {
            return;
        }
        // Restricts the hold to the player instance held by Minecraft.m_91087_().f_91074_.
        if (lp != Minecraft.m_91087_().f_91074_) {
            return;
        }

        // Runs at TAIL so the zeroed Y replaces whatever travel computed this tick. X and Z motion
        // are kept.
        if (lp.m_6147_() && LadderHoldState.paused) {
            Vec3 v = lp.m_20184_();
            lp.m_20334_(v.f_82479_, 0.0, v.f_82481_);
            lp.f_19789_ = 0.0F;
        }
    }
}
