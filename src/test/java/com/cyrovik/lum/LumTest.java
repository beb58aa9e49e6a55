/*
 * Starts the host once with a config file written to a temporary folder, then plays each feature's
 * scene through the Example helpers and checks the state the game objects are left in. Every test
 * shares that one launch, so Config's static fields act as global state across tests. Where a test
 * switches a feature off or changes a value, it mostly sets it back right after the call it
 * checks. Scenes build fresh levels, furnaces and players for each check, so results don't carry
 * over through those objects.
 */
package com.cyrovik.lum;

import static host.Example.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyrovik.lum.feature.furnaceignition.LumIgnitable;
import com.cyrovik.lum.feature.ladderhold.*;
import com.cyrovik.lum.mixin.AbstractFurnaceBlockEntityAccessor;

import host.Launcher;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// The host starts Lum as the start does; the tests play the example's scenes.
class LumTest {

    @BeforeAll
    static void launch(@TempDir Path configDir) throws Exception {
        // The spec reads these four switches and the two gather values from here. Keys the file
        // leaves out are written back with their defaults when the launch corrects it.
        Files.writeString(configDir.resolve("lum-common.toml"), "[mobGather]\nenabled = true\nrequiredCount = 5\n"
                + "detectRadius = 99.0\n[furnaceIgnition]\nenabled = true\n[nameShuffle]\nenabled = true\n[renderPause]\nenabled = true\n");
        Launcher.launch(configDir);
    }

    @Test
    void startLoadsTheConfigFileAndTheChunkLoader() {
        assertEquals(5, Config.mobGatherRequiredCount);
        assertEquals(List.of(ForgeRegistries.ITEMS.get("lum:chunk_loader")), Launcher.TAB_CONTENTS.get(CreativeModeTabs.f_256791_));
    }

    @Test
    void autoFallSchedulesTheSandUnderAPlayer() {
        // A player standing on sand over air at tick count 10 gets one scheduled tick for the sand
        // at ORIGIN. Each case below changes a single input from this one.
        assertEquals(List.of(new Level.ScheduledTick(ORIGIN, SAND, 2)), fall(new ServerLevel(), SAND, AIR, 10));
        assertTrue(fall(new ServerLevel(), SAND, STONE, 10).isEmpty(), "solid below");
        assertTrue(fall(new ServerLevel(), STONE, AIR, 10).isEmpty(), "no falling block");
        assertTrue(fall(new ServerLevel(), SAND, AIR, 11).isEmpty(), "off the interval");
        assertTrue(fall(new Level(true), SAND, AIR, 10).isEmpty(), "client side");
        Config.autoFallEnabled = false;
        assertTrue(fall(new ServerLevel(), SAND, AIR, 10).isEmpty(), "off");
        Config.autoFallEnabled = true;
    }

    @Test
    void deathDropSetsDropsStillAtTheDeathPosition() {
        // Both drops start apart, at (4, 65, 2) and (2, 64.5, 3), moving (0.1, 0.2, -0.1). They
        // end at the zombie's death spot (3, 64, 3) with zero motion.
        assertEquals(Collections.nCopies(2, "(3.0, 64.0, 3.0) moving (0.0, 0.0, 0.0)"), drops());
        Config.deathDropEnabled = false;
        assertEquals("(4.0, 65.0, 2.0) moving (0.1, 0.2, -0.1)", drops().get(0), "off");
        Config.deathDropEnabled = true;
    }

    @Test
    void fireworkDeathLaunchesRandomRocketsForAPlayerOnly() {
        assertEquals(3, rockets().size());
        for (Entity rocket : rockets()) {
            // rockets() plays a new death on each call, so this loop checks a second set of
            // rockets. Each rocket must lie within 0.25 of x 10 and z 10.
            assertTrue(Math.abs(rocket.m_20185_() - 10) <= 0.25 && Math.abs(rocket.m_20189_() - 10) <= 0.25);
            assertTrue(((FireworkRocketEntity) rocket).m_7846_().m_41784_().m_128423_("Fireworks") instanceof CompoundTag);
        }
        ServerLevel level = new ServerLevel();
        post(new LivingDeathEvent(new LivingEntity("zombie", level, 20)));
        Config.fireworkDeathEnabled = false;
        post(new LivingDeathEvent(new Player(level)));
        Config.fireworkDeathEnabled = true;
        assertEquals(List.of(), level.entities, "not for a zombie, nor when off");
    }

    @Test
    void mobGatherMergesFiveZombiesAndHealsTheCowNotThePlayer() {
        ServerLevel level = new ServerLevel();
        // gather ticks every zombie except the one with the smallest UUID first, and returns
        // whether all five were still alive at that point. So only that last tick merges them.
        assertTrue(gather(level, 5), "the other zombies' ticks do nothing");
        // All zombies are gone from the level, the cow is healed from 4 to 10, and the player
        // stays at 4.
        assertEquals("[cow 10.0, player 4.0]", health(level));
        assertEquals(new Level.Sent("f_11913_", 1, 64, 0), level.sounds.get(0));
        assertFalse(level.particles.isEmpty());
        Config.mobGatherHealAmount = 2;
        gather(level = new ServerLevel(), 5);
        Config.mobGatherHealAmount = -1;
        // With heal amount 2, the cow goes from 4 to 6 instead of 10.
        assertEquals("[cow 6.0, player 4.0]", health(level));
        gather(level = new ServerLevel(), 4);
        Config.mobGatherEnabled = false;
        gather(level, 5);
        Config.mobGatherEnabled = true;
        // Four zombies plus a cow and a player make 6 entities, and the second gather adds 5
        // zombies, a cow and a player. A total of 13 means nothing was merged away.
        assertEquals(13, level.entities.size(), "four zombies, or off: nothing gathers");
    }

    @Test
    void chunkLoaderForcesItsChunkWhilePlaced() {
        // Block x 40 and z -20 lie in chunk (2, -2), since 40 >> 4 is 2 and -20 >> 4 rounds down
        // to -2. Breaking the block unforces it.
        assertEquals("[ForcedChunk[modId=lum, owner=BlockPos[x=40, y=64, z=-20], x=2, z=-2, ticking=true]] then []",
                chunkLoader(new ServerLevel(), new BlockPos(40, 64, -20)));
        Config.chunkLoaderEnabled = false;
        // null means the level never got an entry at all, not an empty one.
        assertEquals("null then []", chunkLoader(new ServerLevel(), ORIGIN), "off");
        Config.chunkLoaderEnabled = true;
    }

    // A new furnace is right-clicked with the stack; returns whether that ignited it (then the click is cancelled).
    static boolean ignites(Level level, ItemStack stack, InteractionHand hand, boolean creative) {
        var furnace = (LumIgnitable) furnace(level);
        // The click is posted before the mark is read, because & evaluates its left side first.
        // Both must hold for true.
        return rightClick(level, stack, hand, creative).isCanceled() & furnace.lum$isIgnited();
    }

    @Test
    void furnaceIgnitionByRightClick() {
        ItemStack flint = new ItemStack(Items.FLINT_AND_STEEL);
        ItemStack charges = new ItemStack(Items.f_42613_, 3);
        ServerLevel level = new ServerLevel();
        var furnace = (LumIgnitable) furnace(level);
        assertEquals(InteractionResult.SUCCESS, rightClick(level, flint, MAIN_HAND, false).getCancellationResult());
        assertTrue(furnace.lum$isIgnited());
        assertFalse(rightClick(level, flint, MAIN_HAND, false).isCanceled(), "already ignited");
        assertTrue(ignites(new ServerLevel(), charges, MAIN_HAND, false));
        assertTrue(ignites(new ServerLevel(), charges, MAIN_HAND, true));
        // The stack held three charges: the survival ignition used one and the creative one used
        // none, leaving 2.
        assertEquals(2, charges.m_41613_(), "a fire charge is used up unless creative");
        assertTrue(ignites(new ServerLevel(), new ItemStack(Items.f_42398_), MAIN_HAND, false));
        assertFalse(ignites(new ServerLevel(), new ItemStack(Items.COAL), MAIN_HAND, false));
        assertFalse(ignites(new ServerLevel(), flint, OFF_HAND, false));
        assertFalse(ignites(new Level(true), flint, MAIN_HAND, false));
        assertFalse(rightClick(new ServerLevel(), flint, MAIN_HAND, false).isCanceled(), "no furnace");
    }

    @Test
    void furnaceTicksOnlyOnceIgnitedThenBurnsItsFuelOutAndKeepsItsMark() {
        // There are two fuel items at 100 ticks each: ignition at tick 1 burns the first, tick 101
        // burns the second, and at tick 201 the furnace goes out and its mark clears. The 20 ticks
        // before lighting change nothing.
        assertEquals(List.of("litTime 0, LIT false, fuel 2, ignited false; lit with flint and steel, damage 1",
                "tick 1: litTime 100, LIT true, fuel 1, ignited true", "tick 101: litTime 100, LIT true, fuel 0, ignited true",
                "tick 201: litTime 0, LIT false, fuel 0, ignited false"), furnaceScene());
        ServerLevel level = new ServerLevel();
        AbstractFurnaceBlockEntityAccessor furnace = furnace(level);
        ((LumIgnitable) furnace).lum$setIgnited(true);
        // The fuel slot holds one item that can't fuel it, so the tick clears the mark and leaves
        // the stack.
        furnace.lum$getItems().set(1, new ItemStack(Items.f_42688_));
        tick(level, furnace, 1);
        assertEquals("LIT false, fuel 1, ignited false", state(level, furnace), "no fuel");
        ((LumIgnitable) (furnace = furnace(level))).lum$setIgnited(true);
        // Slot 2 is the output. A full stack there keeps the furnace from lighting, and emptying
        // the input next keeps it unlit, yet the mark stays.
        furnace.lum$getItems().set(2, new ItemStack(Items.COAL, 64));
        tick(level, furnace, 1);
        furnace.lum$getItems().set(0, ItemStack.f_41583_);
        furnace.lum$getItems().set(2, ItemStack.f_41583_);
        tick(level, furnace, 1);
        assertEquals("LIT false, fuel 2, ignited true", state(level, furnace), "output full, then no input");
        Config.furnaceIgnitionEnabled = false;
        tick(level, furnace = furnace(level = new ServerLevel()), 1);
        Config.furnaceIgnitionEnabled = true;
        // Switched off, one tick lights an unmarked furnace and sets litTime to 100.
        assertEquals(100, furnace.lum$getLitTime(), "off: furnaces tick as vanilla");
        CompoundTag tag = new CompoundTag();
        ((AbstractFurnaceBlockEntity) furnace).saveAdditional(tag);
        assertNull(tag.m_128423_("LumIgnited"));
        ((LumIgnitable) furnace).lum$setIgnited(true);
        ((AbstractFurnaceBlockEntity) furnace).saveAdditional(tag);
        AbstractFurnaceBlockEntity loaded = new AbstractFurnaceBlockEntity() {};
        loaded.load(tag);
        assertTrue(((LumIgnitable) loaded).lum$isIgnited(), "the mark survives save and load");
    }

    @Test
    void ladderHoldKeyPausesAndResumesClimbing() {
        assertTrue(Launcher.KEY_MAPPINGS.contains(LadderHoldHandler.KEY));
        LocalPlayer player = climber();
        press();
        // fallStep sets motion Y to -0.5 and fall distance to 3; while paused, both come back
        // zeroed.
        assertEquals("0.0 0.0", fallStep(player));
        assertEquals("-0.58 3.0", fallStep(at(new LivingEntity("zombie", player.m_9236_(), 20), 0.5, 64, 0.5)), "another entity");
        Config.ladderHoldEnabled = false;
        assertEquals("-0.58 3.0", fallStep(player), "off");
        Config.ladderHoldEnabled = true;
        player.m_6034_(1.5, 64, 0.5);
        press();
        // Off the ladder the press leaves it unpaused, and back on the ladder one press pauses
        // again.
        assertFalse(LadderHoldState.paused, "off a ladder");
        player.m_6034_(0.5, 64, 0.5);
        press();
        assertEquals("0.0 0.0", fallStep(player), "the press off the ladder didn't count");
    }

    @Test
    void nameShuffleSwapsTranslationsUntilAReload() {
        var language = language("Name ");
        List<String> names = lookups(language);
        assertEquals("fallback", language.getOrDefault("unknown", "fallback"));
        Config.nameShuffleEnabled = false;
        List<String> plain = lookups(language);
        Config.nameShuffleEnabled = true;
        assertEquals("Name 3", plain.get(3), "off");
        assertNotEquals(plain, names);
        // The same 20 names come back in another order, so the shuffle only permutes the
        // translations.
        assertEquals(Set.copyOf(plain), Set.copyOf(names));
        Launcher.reloadResources();
        // After the reload, a new language's lookups all come from its own names, none from the
        // shuffled old ones.
        assertTrue(lookups(language("New ")).stream().allMatch(name -> name.startsWith("New ")));
    }

    @Test
    void renderPauseSkipsSlowFramesUntilFastOnesAfterTheMinimumPause() throws Exception {
        GameRenderer renderer = new GameRenderer();
        Config.renderPauseMinDurationMs = 0;
        assertTrue(frames(renderer, 8, 150) < 8);
        assertEquals(0, frames(renderer, 1, 150), "not resumed above the resume threshold");
        assertTrue(frames(renderer, 20, 5) > 0);
        Config.renderPauseMinDurationMs = 2000;
        assertTrue(frames(renderer, 8, 150) < 8);
        // 20 frames 5 ms apart take about 100 ms, short of the 2000 ms minimum, so drawing doesn't
        // resume.
        assertEquals(0, frames(renderer, 20, 5), "not resumed before the minimum pause");
        Config.renderPauseEnabled = false;
        assertEquals(3, frames(renderer, 3, 5), "off");
    }
}
