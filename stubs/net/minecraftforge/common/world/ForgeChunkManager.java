// Stand-in for Forge's ForgeChunkManager: records the forced chunks.
package net.minecraftforge.common.world;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public final class ForgeChunkManager {
    public record ForcedChunk(String modId, BlockPos owner, int x, int z, boolean ticking) {}

    public static final Map<ServerLevel, Set<ForcedChunk>> FORCED = new HashMap<>();

    public static boolean forceChunk(ServerLevel level, String modId, BlockPos owner, int x, int z, boolean add, boolean ticking) {
        Set<ForcedChunk> forced = FORCED.computeIfAbsent(level, l -> new HashSet<>());
        ForcedChunk chunk = new ForcedChunk(modId, owner, x, z, ticking);
        return add ? forced.add(chunk) : forced.remove(chunk);
    }
}
