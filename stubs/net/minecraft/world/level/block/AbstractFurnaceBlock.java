// Stand-in for Minecraft's AbstractFurnaceBlock: LIT is f_48684_.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.*;

public class AbstractFurnaceBlock extends Block {
    public static final String f_48684_ = "lit";
    public AbstractFurnaceBlock(BlockBehaviour.Properties properties) { super(properties); }
    /**
     * Has only lit here; Minecraft's default state also has a facing.
     */
    @Override public BlockState m_49966_() { return new BlockState(this, Map.of(f_48684_, false)); }
}
