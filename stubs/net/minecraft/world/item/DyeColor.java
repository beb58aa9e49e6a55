// Stand-in for Minecraft's DyeColor: its 16 colours by id, white to black, as firework colours.
package net.minecraft.world.item;

public record DyeColor(int m_41070_) {
    private static final int[] FIREWORK_COLORS = {15790320, 15435844, 12801229, 6719955, 14602026, 4312372, 14188952,
            4408131, 11250603, 2651799, 8073150, 2437522, 5320730, 3887386, 11743532, 1973019};

    public static DyeColor m_41053_(int id) { return new DyeColor(FIREWORK_COLORS[id]); }
}
