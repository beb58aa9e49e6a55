// Stand-in for Forge's RegisterClientReloadListenersEvent.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public class RegisterClientReloadListenersEvent extends net.minecraftforge.eventbus.api.Event {
    private final List<ResourceManagerReloadListener> listeners;
    public RegisterClientReloadListenersEvent(List<ResourceManagerReloadListener> listeners) { this.listeners = listeners; }
    /**
     * Takes only this listener type; Forge's accepts any PreparableReloadListener.
     */
    public void registerReloadListener(ResourceManagerReloadListener listener) { listeners.add(listener); }
}
