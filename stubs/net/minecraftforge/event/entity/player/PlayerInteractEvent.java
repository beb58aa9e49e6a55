// Stand-in for Forge's PlayerInteractEvent; RightClickBlock is given the stack in the hand.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent extends net.minecraftforge.eventbus.api.Event {
    /**
     * No hit result, face, useBlock or useItem, unlike Forge's.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        private final Player player;
        private final InteractionHand hand;
        private final BlockPos pos;
        private final ItemStack stack;
        private InteractionResult result = InteractionResult.PASS;

        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, ItemStack stack) {
            this.player = player;
            this.hand = hand;
            this.pos = pos;
            this.stack = stack;
        }

        public Player getEntity() { return player; }
        public InteractionHand getHand() { return hand; }
        public BlockPos getPos() { return pos; }
        public Level getLevel() { return player.m_9236_(); }
        public ItemStack getItemStack() { return stack; }
        public InteractionResult getCancellationResult() { return result; }
        public void setCancellationResult(InteractionResult result) { this.result = result; }
    }
}
