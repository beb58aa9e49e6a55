// Stand-in for Minecraft's Level: records scheduled ticks and sounds.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public record Sent(String what, double x, double y, double z) {}
    public record ScheduledTick(BlockPos pos, Block block, int delay) {}

    public final boolean f_46443_;
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    public final List<Sent> sounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void m_186460_(BlockPos pos, Block block, int delay) { scheduledTicks.add(new ScheduledTick(pos, block, delay)); }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    /**
     * Gives a new source on each call, unlike Minecraft's single one per level.
     */
    public RandomSource m_213780_() { return new RandomSource(); }

    public void m_5594_(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sent(sound, pos.x(), pos.y(), pos.z()));
    }

    // The replaced block is told of its removal, then the new one of its placing.
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored here, while Minecraft uses them for neighbour updates and client
        // syncing.
        BlockState old = blocks.put(pos, state);
        old = old != null ? old : Blocks.AIR.m_49966_();
        if (!old.equals(state)) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
            state.m_60734_().m_6807_(state, this, pos, old, false);
        }
        return true;
    }

    /**
     * Matches on an entity's position point, while Minecraft tests its bounding box against box.
     */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.m_82390_(e.m_20182_()) && filter.test(e)).collect(ArrayList::new, List::add, List::addAll);
    }
}
