/*
 * Lets a player mark an unlit furnace-type block entity as ignited by right-clicking it on the
 * server with a stick, flint and steel, or fire charge in the main hand. The block entity must
 * both extend AbstractFurnaceBlockEntity and implement LumIgnitable, whose flag is the block state
 * this handler changes. After setting the flag, it calls m_6596_, plays a sound and charges the
 * item. It then cancels the event so the normal interaction does not also run.
 */
package com.cyrovik.lum.feature.furnaceignition;

import com.cyrovik.lum.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// 熔爐類方塊：主手持木棍、打火石或火焰彈右鍵時，將爐子標記為已點燃。
//   - 打火石扣一點耐久
//   - 火焰彈在非創造模式下消耗一個
@Mod.EventBusSubscriber(modid = "lum", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FurnaceIgnitionHandler {

    private FurnaceIgnitionHandler() {
    }

    @SubscribeEvent
    public static void onRightClickFurnace(PlayerInteractEvent.RightClickBlock event) {
        if (!Config.furnaceIgnitionEnabled) return;

        // Only main-hand clicks count; an off-hand event returns here.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        Level level = event.getLevel();
        if (level.f_46443_) return;

        BlockPos pos = event.getPos();
        BlockEntity be = level.m_7702_(pos);
        if (!(be instanceof AbstractFurnaceBlockEntity)) return;
        if (!(be instanceof LumIgnitable ignitable)) return;
        if (ignitable.lum$isIgnited()) return; // 已點燃 → 不處理，交給原版互動

        ItemStack stack = event.getItemStack();
        boolean isStick = stack.m_150930_(Items.f_42398_);
        boolean isFlintAndSteel = stack.m_41720_() instanceof FlintAndSteelItem;
        boolean isFireCharge = stack.m_150930_(Items.f_42613_);

        // Any other item returns before anything changes, which leaves the click to normal
        // handling.
        if (!isStick && !isFlintAndSteel && !isFireCharge) return;

        Player player = event.getEntity();

        ignitable.lum$setIgnited(true);
        be.m_6596_();
        // The pitch is m_188501_() * 0.4 + 0.8, so a draw in [0, 1) gives 0.8 to 1.2. For example,
        // 0.5 gives 1.0.
        level.m_5594_(null, pos,
                SoundEvents.f_11942_,
                SoundSource.BLOCKS, 1.0F,
                level.m_213780_().m_188501_() * 0.4F + 0.8F);
        if (isFlintAndSteel) {
            InteractionHand hand = event.getHand();
            // Costs one point through m_41622_. The callback receives the hand taken from the
            // event, which is always MAIN_HAND here because of the earlier check.
            stack.m_41622_(1, player, p -> p.m_21190_(hand));
        }
        // The f_35937_ flag on the player's m_150110_ decides whether a fire charge is spent. A
        // stick is never used up.
        if (isFireCharge && !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        // 取消原版互動，避免同一 tick 又打開爐子 GUI
        event.setCanceled(true);
        // The cancelled click reports SUCCESS as its result.
        event.setCancellationResult(InteractionResult.SUCCESS);
    }
}
