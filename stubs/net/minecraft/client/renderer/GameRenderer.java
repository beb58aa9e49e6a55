// Stand-in for Minecraft's GameRenderer: counts the world frames it would draw (there is no renderer).
package net.minecraft.client.renderer;

public class GameRenderer {
    public int framesDrawn;

    public void renderLevel(float partialTick, long finishTimeNano) {
        framesDrawn++;
    }
}
