// Stand-in for Minecraft's Player; f_35937_ is creative.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public static class Abilities {
        public boolean f_35937_;
    }

    private final Abilities abilities = new Abilities();
    public Player(Level level) { super("player", level, 20F); }
    public Abilities m_150110_() { return abilities; }
}
