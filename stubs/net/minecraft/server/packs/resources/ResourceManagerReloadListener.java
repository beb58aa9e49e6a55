// Stand-in for Minecraft's ResourceManagerReloadListener: called on each resource reload.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {
    void m_6213_(ResourceManager resourceManager);
}
