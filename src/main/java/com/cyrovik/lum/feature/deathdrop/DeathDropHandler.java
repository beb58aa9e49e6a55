/*
 * Listens for the drops a dying living entity is about to release and, when
 * Config.deathDropEnabled is set, moves every drop in the event's list to the entity's m_20182_
 * coordinates and passes Vec3.f_82478_ to each drop's m_20256_.
 */
package com.cyrovik.lum.feature.deathdrop;

import com.cyrovik.lum.Config;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// 死亡掉落處理：在 LivingDropsEvent 階段，把即將掉落的所有 ItemEntity 位置正規化到死亡位置，
// 並將其速度歸零。
@Mod.EventBusSubscriber(modid = "lum", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DeathDropHandler {

    private DeathDropHandler() {
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!Config.deathDropEnabled) {
            return;
        }

        LivingEntity entity = event.getEntity();
        Vec3 pos = entity.m_20182_();

        for (ItemEntity drop : event.getDrops()) {
            // The same pos is reused for every drop, so all of them end up at one shared point.
            drop.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            drop.m_20256_(Vec3.f_82478_);
        }
    }
}
