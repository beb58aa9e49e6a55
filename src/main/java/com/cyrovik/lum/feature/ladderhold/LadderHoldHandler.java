package com.cyrovik.lum.feature.ladderhold;

import com.cyrovik.lum.Config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// 在梯子上每按一次按鍵就切換暫停；離開梯子時解除暫停，離開梯子時的按鍵不計。
@Mod.EventBusSubscriber(modid = "lum", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class LadderHoldHandler {

    private LadderHoldHandler() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (!Config.ladderHoldEnabled) {
            return;
        }
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        boolean onClimbable = player != null && player.m_6147_();
        if (!onClimbable) {
            LadderHoldState.paused = false;
        }
        while (LadderHoldKeyMapping.KEY.m_90859_()) {
            if (onClimbable) {
                LadderHoldState.paused = !LadderHoldState.paused;
            }
        }
    }
}
