// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    /**
     * Takes just a level, unlike Minecraft's LocalPlayer, whose constructor also needs the client,
     * its connection, stats and recipe book.
     */
    public LocalPlayer(net.minecraft.world.level.Level level) { super(level); }
}
