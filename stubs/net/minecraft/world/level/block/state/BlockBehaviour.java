// Stand-in for Minecraft's BlockBehaviour; its Properties do nothing.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_60913_(float hardness, float resistance) { return this; }
        public Properties m_60953_(ToIntFunction<BlockState> lightLevel) { return this; }
        public Properties m_60918_(SoundType sound) { return this; }
    }
}
