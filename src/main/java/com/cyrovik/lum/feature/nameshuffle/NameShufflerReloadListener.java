/*
 * Registers one shared listener for client resource reloads on the mod event bus. Whenever that
 * listener fires, it clears NameShuffler's swap map, so the next lookup reshuffles from whatever
 * storage is passed in then.
 */
package com.cyrovik.lum.feature.nameshuffle;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forces NameShuffler to rebuild after resource reload so its swap map is built from the new storage.
 */
@Mod.EventBusSubscriber(modid = "lum", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class NameShufflerReloadListener implements ResourceManagerReloadListener {

    private static final NameShufflerReloadListener INSTANCE = new NameShufflerReloadListener();

    private NameShufflerReloadListener() {}

    @SubscribeEvent
    public static void onRegisterReloadListeners(RegisterClientReloadListenersEvent event) {
        // The listener holds no state, so this one instance can serve every reload it is called
        // for.
        event.registerReloadListener(INSTANCE);
    }

    @Override
    public void m_6213_(ResourceManager resourceManager) {
        NameShuffler.rebuild();
    }
}
