// Stand-in for Minecraft's LivingEntity, with plain gravity.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    private final float maxHealth;
    private float health;

    public LivingEntity(String type, Level level, float maxHealth) {
        super(type, level);
        this.maxHealth = health = maxHealth;
    }

    public float m_21233_() { return maxHealth; }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0F, Math.min(health, maxHealth)); }
    public void m_5634_(float amount) { m_21153_(health + amount); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0F; }
    /**
     * Only ladders count here; Minecraft also counts vines and other climbable blocks.
     */
    public boolean m_6147_() { return m_9236_().m_8055_(m_20183_()).m_60713_(Blocks.LADDER); }
    /**
     * Empty, so no swing happens.
     */
    public void m_21190_(InteractionHand hand) {}

    public void travel(Vec3 input) {
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_, v.f_82480_ - 0.08D, v.f_82481_);
    }
}
