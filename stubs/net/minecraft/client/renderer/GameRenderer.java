// Stand-in for Minecraft's GameRenderer: counts the frames it would draw.
package net.minecraft.client.renderer;

public class GameRenderer {
    public int framesDrawn;
    public void renderLevel(float partialTick, long finishTimeNano) { framesDrawn++; }
}
