/*
 * On the server, at the end of a player's tick, checks once every configured interval whether the
 * player is standing on a FallingBlock with a free space below it. If so, it schedules a block
 * tick so the block's own logic makes it fall.
 */
package com.cyrovik.lum.feature.autofall;

import com.cyrovik.lum.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the Forge bus, where per-player tick events are posted.
 */
@Mod.EventBusSubscriber(modid = "lum", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class AutoFallHandler {
    private AutoFallHandler() {}

    @SubscribeEvent
    public static void onPlayerTick(final TickEvent.PlayerTickEvent event) {
        // The cheapest check comes first; it also returns early before any config load, while the
        // cached interval is still 0.
        if (!Config.autoFallEnabled) {
            return;
        }
        // The event fires in both a START and an END phase each tick, so without this filter the
        // check would run twice per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Player tick events also fire on the logical client, but only the server should schedule
        // block ticks.
        if (event.side != LogicalSide.SERVER) {
            return;
        }
        Player player = event.player;
        if (!player.m_6084_()) {
            return;
        }
        if (!player.m_20096_()) {
            return;
        }

        // Math.max guards the modulo below against a 0 interval.
        int interval = Math.max(1, Config.autoFallCheckIntervalTicks);
        // Gates work by the player's own counter; with an interval of 5, only counter values 0, 5,
        // 10 and so on pass, so each player is checked one tick in five.
        if (player.f_19797_ % interval != 0) {
            return;
        }

        Level level = player.m_9236_();
        BlockPos onPos = player.m_20097_();
        BlockState state = level.m_8055_(onPos);
        // The pattern binding captures the block instance that is then handed to the tick
        // scheduler.
        if (!(state.m_60734_() instanceof FallingBlock falling)) {
            return;
        }

        BlockPos below = onPos.m_7495_();
        // FallingBlock's own static test on the block below decides whether there is room to fall;
        // otherwise nothing is scheduled.
        if (!FallingBlock.m_53241_(level.m_8055_(below))) {
            return;
        }

        // The scheduled block tick lets the falling block's own tick logic
        // check the space below and turn it into a falling entity.
        level.m_186460_(onPos, falling, 2);
    }
}
