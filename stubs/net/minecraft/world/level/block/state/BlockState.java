// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block, Map<String, Boolean> values) {
    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_61138_(String property) { return values.containsKey(property); }
    /**
     * Gives null for a missing property, where Minecraft throws.
     */
    public Boolean m_61143_(String property) { return values.get(property); }

    public BlockState m_61124_(String property, Boolean value) {
        Map<String, Boolean> next = new HashMap<>(values);
        next.put(property, value);
        return new BlockState(block, next);
    }
}
