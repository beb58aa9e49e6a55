/*
 * When a player dies in a ServerLevel and Config.fireworkDeathEnabled is set, spawns a batch of
 * firework rocket entities around the death point, each carrying a newly randomised rocket stack.
 * onPlayerDeath picks the count and spawn offsets. buildRandomRocket fills the stack's Fireworks
 * tag with a Flight value and one or two explosions. buildExplosion rolls each explosion's Type,
 * Colors, optional FadeColors and the Trail and Flicker flags. All draws come from the
 * RandomSource returned by the player's m_217043_.
 */
package com.cyrovik.lum.feature.fireworkdeath;

import com.cyrovik.lum.Config;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Player 死亡時，在死亡位置附近 (水平 ±0.25 格內) 射出 N 枚隨機煙火火箭。
@Mod.EventBusSubscriber(modid = "lum", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FireworkDeathHandler {

    private FireworkDeathHandler() {
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!Config.fireworkDeathEnabled) return;

        if (!(event.getEntity() instanceof Player player)) return;
        // The rest runs only when the player's level is a ServerLevel, because the entities are
        // spawned through that level's m_7967_.
        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        RandomSource rng = player.m_217043_();
        Vec3 origin = player.m_20182_();
        // Clamped to at least one, so a zero or negative config value still fires one rocket: 0
        // gives 1, while 5 gives 5.
        int count = Math.max(1, Config.fireworkDeathCount);

        for (int i = 0; i < count; i++) {
            // With a draw u in [0, 1), the offset (u - 0.5) * 0.5 spans -0.25 to just under 0.25,
            // so u = 0.9 gives +0.2. The height is not offset.
            double dx = (rng.m_188500_() - 0.5D) * 0.5D;
            double dz = (rng.m_188500_() - 0.5D) * 0.5D;
            ItemStack rocket = buildRandomRocket(rng);
            FireworkRocketEntity firework = new FireworkRocketEntity(
                    level,
                    origin.f_82479_ + dx, origin.f_82480_, origin.f_82481_ + dz,
                    rocket);
            level.m_7967_(firework);
        }
    }

    private static ItemStack buildRandomRocket(RandomSource rng) {
        ItemStack stack = new ItemStack(Items.f_42688_);
        CompoundTag root = stack.m_41784_();
        CompoundTag fireworks = new CompoundTag();
        // The bound follows the same pattern as Type below, where m_188503_(5) gives 0..4, so
        // Flight is 1 to 3.
        fireworks.m_128344_("Flight", (byte) (1 + rng.m_188503_(3)));

        ListTag explosions = new ListTag();
        // By the same pattern, each rocket gets one or two explosions.
        int explosionCount = 1 + rng.m_188503_(2);
        for (int i = 0; i < explosionCount; i++) {
            explosions.add(buildExplosion(rng));
        }
        fireworks.m_128365_("Explosions", explosions);
        // The Fireworks compound is put under the stack's root tag only after its Flight and
        // Explosions entries are filled in.
        root.m_128365_("Fireworks", fireworks);
        return stack;
    }

    private static CompoundTag buildExplosion(RandomSource rng) {
        CompoundTag explosion = new CompoundTag();
        // Type 0..4：隨機爆炸形狀
        explosion.m_128344_("Type", (byte) rng.m_188503_(5));

        // Builds one to three colours. Each colour is the m_41070_ value of a dye picked by an
        // index below 16.
        int colorCount = 1 + rng.m_188503_(3);
        int[] colors = new int[colorCount];
        for (int i = 0; i < colorCount; i++) {
            colors[i] = DyeColor.m_41053_(rng.m_188503_(16)).m_41070_();
        }
        explosion.m_128385_("Colors", colors);

        // Fade colours are optional. They are written only when this boolean draw is true, and
        // then hold one or two entries. Otherwise the FadeColors key is absent.
        if (rng.m_188499_()) {
            int fadeCount = 1 + rng.m_188503_(2);
            int[] fade = new int[fadeCount];
            for (int i = 0; i < fadeCount; i++) {
                fade[i] = DyeColor.m_41053_(rng.m_188503_(16)).m_41070_();
            }
            explosion.m_128385_("FadeColors", fade);
        }
        // Trail and Flicker are always written, and each one takes its own boolean draw.
        explosion.m_128379_("Trail", rng.m_188499_());
        explosion.m_128379_("Flicker", rng.m_188499_());
        return explosion;
    }
}
