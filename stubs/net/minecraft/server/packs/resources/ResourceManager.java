// Stand-in for Minecraft's ResourceManager: the loaded resources, which the stand-in doesn't read.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
