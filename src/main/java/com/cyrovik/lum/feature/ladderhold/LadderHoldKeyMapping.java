package com.cyrovik.lum.feature.ladderhold;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

// 梯子握持按鍵，預設左 Shift，可在 Options > Controls 變更。
@Mod.EventBusSubscriber(modid = "lum", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class LadderHoldKeyMapping {

    public static final KeyMapping KEY =
            new KeyMapping("key.lum.ladder_hold", GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");

    private LadderHoldKeyMapping() {
    }

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(KEY);
    }
}
