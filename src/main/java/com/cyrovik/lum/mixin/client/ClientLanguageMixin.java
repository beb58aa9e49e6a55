/*
 * Hooks the start of ClientLanguage.getOrDefault. When Config.nameShuffleEnabled is set and
 * NameShuffler.lookupOrNull gives a non-null string for the key, that string is returned and the
 * normal lookup is skipped; otherwise the original method runs.
 */
package com.cyrovik.lum.mixin.client;

import com.cyrovik.lum.Config;
import com.cyrovik.lum.feature.nameshuffle.NameShuffler;

import java.util.Map;

import net.minecraft.client.resources.language.ClientLanguage;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Translations come from NameShuffler's swap map.
@Mixin(ClientLanguage.class)
public abstract class ClientLanguageMixin {

    @Shadow
    @Final
    private Map<String, String> f_118910_;

    @Inject(method = "getOrDefault", at = @At("HEAD"), cancellable = true)
    private void lum$shuffleName(String key, String fallback, CallbackInfoReturnable<String> cir) {
        if (!Config.nameShuffleEnabled) {
            return;
        }
        // The shadowed map is passed as it is, and a null result means no swap for this key.
        String shuffled = NameShuffler.lookupOrNull(key, f_118910_);
        if (shuffled != null) {
            cir.setReturnValue(shuffled);
        }
    }
}
