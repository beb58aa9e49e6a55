/*
 * Cancels GameRenderer.renderLevel before any of its body runs on each frame where
 * RenderPauseState.shouldSkipRender() is true. The check runs on every call, so drawing resumes on
 * the first frame it turns false.
 */
package com.cyrovik.lum.mixin.client;

import com.cyrovik.lum.feature.renderpause.RenderPauseState;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Skips the whole renderLevel while RenderPauseState says so.
@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {

    @Inject(method = "renderLevel", at = @At("HEAD"), cancellable = true)
    private void lum$pauseRenderLevel(CallbackInfo ci) {
        if (RenderPauseState.shouldSkipRender()) {
            ci.cancel();
        }
    }
}
