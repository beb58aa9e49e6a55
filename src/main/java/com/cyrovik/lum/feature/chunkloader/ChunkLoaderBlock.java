/*
 * A block that keeps its own chunk loaded through ForgeChunkManager for as long as it stands.
 * Placing it adds a ticking ticket owned by the mod id and the block position, and removing it
 * releases that same ticket. Both calls pass identical owner and chunk coordinates so that the
 * release matches the add.
 */
package com.cyrovik.lum.feature.chunkloader;

import com.cyrovik.lum.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.world.ForgeChunkManager;

public class ChunkLoaderBlock extends Block {
    public ChunkLoaderBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // When the old state was already this block, it is only a state change, not a new
        // placement, so no second ticket is added.
        if (oldState.m_60713_(this)) {
            return;
        }
        // The config is checked only when the block is placed, so blocks placed while the feature
        // was on keep their tickets after it is turned off.
        if (!Config.chunkLoaderEnabled) {
            return;
        }
        if (level instanceof ServerLevel server) {
            ChunkPos chunkPos = new ChunkPos(pos);
            // The arguments are level, mod id, owner position, chunk x and z, add = true, and
            // ticking = true, so the chunk both stays loaded and keeps ticking.
            ForgeChunkManager.forceChunk(server, "lum", pos, chunkPos.f_45578_, chunkPos.f_45579_, true, true);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // The release is skipped when the block is replaced by itself; it does not depend on the
        // config, so a ticket added earlier is freed even if the feature is now disabled.
        if (!state.m_60713_(newState.m_60734_()) && level instanceof ServerLevel server) {
            ChunkPos chunkPos = new ChunkPos(pos);
            // add = false drops the ticket owned by this position, with the same arguments used on
            // placement.
            ForgeChunkManager.forceChunk(server, "lum", pos, chunkPos.f_45578_, chunkPos.f_45579_, false, true);
        }
        // super runs after the ticket is released, so it sees the chunk still force-loaded.
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
