// Stand-in for Minecraft's client class.
package net.minecraft.client;

public class Minecraft {
    /**
     * One bare instance exists from class load, unlike the game's running client.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public net.minecraft.client.player.LocalPlayer f_91074_;
    public static Minecraft m_91087_() { return INSTANCE; }
}
