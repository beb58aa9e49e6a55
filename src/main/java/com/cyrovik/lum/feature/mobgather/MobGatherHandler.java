/*
 * On the server, each live non-player living entity periodically counts live, same-type,
 * non-player entities in a cube around itself. When at least the required number are present, the
 * chosen group is the first required entries by UUID. A check acts only if its own entity's UUID
 * sorts first in that group. The acting check averages the group's positions and heals other
 * non-player entities near that centre. It then shows particles, plays a sound and calls m_146870_
 * on every group member, including itself.
 */
package com.cyrovik.lum.feature.mobgather;

import com.cyrovik.lum.Config;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// 每 checkIntervalTicks 對所有非 Player 的 LivingEntity 做量測判定：
// 以 detectRadius 為半邊長的方形範圍內是否有 >= requiredCount 個同 type 生物？
// 若自身是「排序後最小 UUID」者，作為代表觸發合併；UUID 最小的 requiredCount 個生物（含自身）被消耗。
@Mod.EventBusSubscriber(modid = "lum", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MobGatherHandler {

    private MobGatherHandler() {
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!Config.mobGatherEnabled) return;

        LivingEntity self = event.getEntity();
        Level level = self.m_9236_();
        if (level.f_46443_) return;
        if (self instanceof Player) return;
        if (!self.m_6084_()) return;

        int interval = Math.max(1, Config.mobGatherCheckIntervalTicks);
        // The entity's f_19797_ must be a multiple of the interval. With 20, the values 0, 20 and
        // 40 pass. Clamping the interval to 1 avoids a modulo by zero and lets every value pass.
        if ((self.f_19797_ % interval) != 0) return;

        double r = Config.mobGatherDetectRadius;
        int required = Config.mobGatherRequiredCount;
        // Passing r * 2 for each dimension matches the class comment's half-side of r, so r = 8
        // spans a cube 16 wide.
        AABB box = AABB.m_165882_(self.m_20182_(), r * 2.0D, r * 2.0D, r * 2.0D);

        // Keeps live non-player entities whose m_6095_ matches self's. Self also passes this
        // filter.
        List<LivingEntity> sameType = level.m_6443_(LivingEntity.class, box,
                e -> e.m_6095_() == self.m_6095_() && e.m_6084_() && !(e instanceof Player));
        if (sameType.size() < required) return;

        // Sorting by UUID lets every member that sees the same list agree on who is consumed and
        // who acts.
        sameType.sort(Comparator.comparing(Entity::m_20148_));
        List<LivingEntity> consumed = sameType.subList(0, required);
        // Returns unless self has the smallest UUID in consumed. Self may be in sameType but
        // outside consumed, and then it never acts for this group.
        if (consumed.get(0).m_20148_().compareTo(self.m_20148_()) != 0) return;

        // 中心座標 = consumed 的平均位置
        Vec3 center = Vec3.f_82478_;
        for (LivingEntity le : consumed) {
            center = center.m_82549_(le.m_20182_());
        }
        // Divides the summed positions by the member count, so members at x = 0, 2 and 4 give x =
        // 2.
        center = center.m_82490_(1.0D / consumed.size());

        // 排除 consumed 後再找治療目標
        Set<UUID> consumedIds = new HashSet<>();
        for (LivingEntity le : consumed) {
            consumedIds.add(le.m_20148_());
        }

        double hr = Config.mobGatherHealRadius;
        AABB healBox = AABB.m_165882_(center, hr * 2.0D, hr * 2.0D, hr * 2.0D);
        // Targets can be of any type; only consumed members and players are excluded.
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class, healBox,
                e -> !consumedIds.contains(e.m_20148_()) && !(e instanceof Player) && e.m_6084_());

        for (LivingEntity target : targets) {
            // A negative config amount heals m_21233_ minus m_21223_, floored at 0, so 20 and 14
            // heal 6. A zero or positive config value is used as it is, and 0 heals nobody.
            float amount = Config.mobGatherHealAmount < 0
                    ? Math.max(0F, target.m_21233_() - target.m_21223_())
                    : (float) Config.mobGatherHealAmount;
            if (amount > 0F) {
                target.m_5634_(amount);
            }
        }

        // 視覺提示
        if (level instanceof ServerLevel serverLevel) {
            // Sends 20 particles, raised 0.5 above the centre and spread by half the heal radius
            // on each axis.
            serverLevel.m_8767_(ParticleTypes.f_123750_,
                    center.f_82479_, center.f_82480_ + 0.5D, center.f_82481_,
                    20, hr * 0.5D, hr * 0.5D, hr * 0.5D, 0.05D);
            for (LivingEntity le : consumed) {
                serverLevel.m_8767_(ParticleTypes.f_123813_,
                        le.m_20185_(), le.m_20186_() + le.m_20206_() * 0.5D, le.m_20189_(),
                        4, 0.2D, 0.2D, 0.2D, 0.0D);
            }
        }
        // This sound plays outside the ServerLevel check, at the block that contains the centre.
        level.m_5594_(null, BlockPos.m_274446_(center),
                SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.6F, 1.4F);

        // 移除所有被消耗的生物（包含自身）
        for (LivingEntity le : consumed) {
            // Removal comes last, so the particle calls above still read each member's position
            // first.
            le.m_146870_();
        }
    }
}
