// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final String type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_, motion = Vec3.f_82478_;
    private boolean onGround, removed;
    public int f_19797_;
    public float f_19789_;

    public Entity(String type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }
    public String m_6095_() { return type; }
    public UUID m_20148_() { return uuid; }
    /**
     * Gives a new source on each call, where Minecraft hands back the entity's own one.
     */
    public RandomSource m_217043_() { return new RandomSource(); }
    public boolean m_6084_() { return !removed; }
    public void m_146870_() { removed = true; level.entities.remove(this); }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    /**
     * Fixed at 1.8 for every entity, while Minecraft gives each its own box height.
     */
    public float m_20206_() { return 1.8F; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }
    public BlockPos m_20097_() { return m_20183_().m_7495_(); }
}
