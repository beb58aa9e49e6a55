/*
 * Lets KEY toggle LadderHoldState.paused while the local player is on a climbable block, and
 * clears the flag on any client tick spent off one. Keys registers KEY on the mod bus, and the
 * tick listener runs on the Forge bus.
 */
package com.cyrovik.lum.feature.ladderhold;

import com.cyrovik.lum.Config;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

// 梯子上按鍵切換暫停；離開梯子即解除，按鍵不計。
@Mod.EventBusSubscriber(modid = "lum", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class LadderHoldHandler {

    public static final KeyMapping KEY =
            new KeyMapping("key.lum.ladder_hold", GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");

    private LadderHoldHandler() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // When the feature is off, the flag is left as it was rather than cleared.
        if (!Config.ladderHoldEnabled) {
            return;
        }
        // Only the END phase is handled, so the work runs once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        boolean onClimbable = player != null && player.m_6147_();
        if (!onClimbable) {
            LadderHoldState.paused = false;
        }
        // Drains every queued press. Each press on a climbable flips the flag, so two presses in
        // one tick cancel out, and presses made elsewhere are dropped.
        while (KEY.m_90859_()) {
            if (onClimbable) {
                LadderHoldState.paused = !LadderHoldState.paused;
            }
        }
    }

    // 按鍵註冊（mod bus）。
    @Mod.EventBusSubscriber(modid = "lum", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class Keys {
        private Keys() {
        }

        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(KEY);
        }
    }
}
