package com.cyrovik.lum;

import static org.junit.jupiter.api.Assertions.*;

import com.cyrovik.lum.feature.chunkloader.ChunkLoaderRegistry;

import host.Launcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// The host starts Lum once, as the start does; each test then plays the game's part for one job.
class LumTest {
    static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

    @BeforeAll
    static void launch(@TempDir Path configDir) throws Exception {
        Files.writeString(configDir.resolve("lum-common.toml"), """
                [mobGather]
                enabled = true
                requiredCount = 5
                detectRadius = 99.0
                [furnaceIgnition]
                enabled = true
                [nameShuffle]
                enabled = true
                [renderPause]
                enabled = true
                """);
        Launcher.launch(configDir);
    }

    static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    static <T extends Entity> T at(T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        entity.m_9236_().m_7967_(entity);
        return entity;
    }

    @Test
    void startLoadsTheConfigFileAndTheChunkLoader() {
        assertTrue(Config.mobGatherEnabled && Config.furnaceIgnitionEnabled);
        assertEquals(5, Config.mobGatherRequiredCount);
        assertEquals(4.0, Config.mobGatherDetectRadius, "out of range keeps the default");
        assertEquals(3, Config.fireworkDeathCount, "missing keeps the default");
        assertTrue(Launcher.TAB_CONTENTS.get(CreativeModeTabs.f_256791_).contains(ChunkLoaderRegistry.CHUNK_LOADER_ITEM.get()));
        assertFalse(Launcher.TAB_CONTENTS.get(CreativeModeTabs.f_256788_).contains(ChunkLoaderRegistry.CHUNK_LOADER_ITEM.get()));
    }

    // A player on `underfoot` over `below` ticks; returns how many block ticks were scheduled.
    static int fallTicks(Level level, Block underfoot, Block below, int tickCount) {
        level.m_7731_(ORIGIN, underfoot.m_49966_(), 3);
        level.m_7731_(ORIGIN.m_7495_(), below.m_49966_(), 3);
        Player player = at(new Player(level), 0.5, 65, 0.5);
        player.m_6853_(true);
        player.f_19797_ = tickCount;
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        return level.scheduledTicks.size();
    }

    @Test
    void autoFallSchedulesTheSandUnderAPlayer() {
        ServerLevel level = new ServerLevel();
        assertEquals(1, fallTicks(level, Blocks.SAND, Blocks.AIR, 10));
        assertEquals(new Level.ScheduledTick(ORIGIN, Blocks.SAND, 2), level.scheduledTicks.get(0));
        assertEquals(0, fallTicks(new ServerLevel(), Blocks.SAND, Blocks.STONE, 10), "solid below");
        assertEquals(0, fallTicks(new ServerLevel(), Blocks.STONE, Blocks.AIR, 10), "no falling block");
        assertEquals(0, fallTicks(new ServerLevel(), Blocks.SAND, Blocks.AIR, 11), "off the interval");
        assertEquals(0, fallTicks(new Level(true), Blocks.SAND, Blocks.AIR, 10), "client side");
        Config.autoFallEnabled = false;
        assertEquals(0, fallTicks(new ServerLevel(), Blocks.SAND, Blocks.AIR, 10), "off");
        Config.autoFallEnabled = true;
    }

    static List<ItemEntity> dropsOfADeath() {
        ServerLevel level = new ServerLevel();
        List<ItemEntity> drops = List.of(new ItemEntity(level, 4, 65, 2), new ItemEntity(level, 2, 64.5, 3));
        drops.forEach(drop -> drop.m_20334_(0.1, 0.2, -0.1));
        post(new LivingDropsEvent(at(new LivingEntity("zombie", level, 20), 3, 64, 3), drops));
        return drops;
    }

    @Test
    void deathDropSetsDropsStillAtTheDeathPosition() {
        for (ItemEntity drop : dropsOfADeath()) {
            assertEquals("(3.0, 64.0, 3.0) (0.0, 0.0, 0.0)", drop.m_20182_() + " " + drop.m_20184_());
        }
        Config.deathDropEnabled = false;
        assertEquals("(4.0, 65.0, 2.0)", dropsOfADeath().get(0).m_20182_().toString(), "off");
        Config.deathDropEnabled = true;
    }

    @Test
    void fireworkDeathLaunchesRandomRocketsAtAPlayersDeath() {
        ServerLevel level = new ServerLevel();
        post(new LivingDeathEvent(at(new Player(level), 10, 70, 10)));
        level.entities.remove(0);
        assertEquals(3, level.entities.size());
        for (Entity rocket : level.entities) {
            assertTrue(Math.abs(rocket.m_20185_() - 10) <= 0.25 && Math.abs(rocket.m_20189_() - 10) <= 0.25);
            CompoundTag fireworks = (CompoundTag) ((FireworkRocketEntity) rocket).m_7846_().m_41784_().m_128423_("Fireworks");
            assertTrue((byte) fireworks.m_128423_("Flight") >= 1 && (byte) fireworks.m_128423_("Flight") <= 3);
            ListTag explosions = (ListTag) fireworks.m_128423_("Explosions");
            assertTrue(explosions.size() >= 1 && explosions.size() <= 2);
            explosions.forEach(e -> assertTrue(((int[]) e.m_128423_("Colors")).length <= 3));
        }
        ServerLevel other = new ServerLevel();
        post(new LivingDeathEvent(new LivingEntity("zombie", other, 20)));
        Config.fireworkDeathEnabled = false;
        post(new LivingDeathEvent(new Player(other)));
        Config.fireworkDeathEnabled = true;
        assertTrue(other.entities.isEmpty(), "not for a zombie, nor when off");
    }

    // Zombies close in a row, a hurt cow and a hurt player beside them; every zombie ticks, the one of the smallest
    // UUID last. Returns whether the zombies were all still alive before its tick.
    static boolean gather(ServerLevel level, int zombies) {
        List<LivingEntity> row = new ArrayList<>();
        for (int i = 0; i < zombies; i++) {
            row.add(at(new LivingEntity("zombie", level, 20), i * 0.5, 64, 0));
        }
        at(new LivingEntity("cow", level, 10), 1, 64, 1).m_21153_(4);
        at(new Player(level), 1, 64, 1).m_21153_(4);
        row.sort(Comparator.comparing(Entity::m_20148_).reversed());
        row.subList(0, zombies - 1).forEach(zombie -> post(new LivingEvent.LivingTickEvent(zombie)));
        boolean allAlive = row.stream().allMatch(Entity::m_6084_);
        post(new LivingEvent.LivingTickEvent(row.get(zombies - 1)));
        return allAlive;
    }

    @Test
    void mobGatherMergesFiveZombiesAndHealsTheCow() {
        ServerLevel level = new ServerLevel();
        assertTrue(gather(level, 5), "the other zombies' ticks do nothing");
        assertEquals(List.of("cow", "player"), level.entities.stream().map(Entity::m_6095_).toList());
        assertEquals(10, ((LivingEntity) level.entities.get(0)).m_21223_());
        assertEquals(4, ((LivingEntity) level.entities.get(1)).m_21223_(), "players are never healed");
        assertEquals(new Level.Sent("f_11913_", 1, 64, 0), level.sounds.get(0));
        assertFalse(level.particles.isEmpty());
    }

    @Test
    void mobGatherNeedsTheCountAndHealsByTheAmount() {
        ServerLevel level = new ServerLevel();
        gather(level, 4);
        for (int i = 0; i < 5; i++) {
            post(new LivingEvent.LivingTickEvent(at(new Player(level), i * 0.5, 64, 0)));
        }
        Config.mobGatherEnabled = false;
        gather(level, 5);
        Config.mobGatherEnabled = true;
        assertEquals(18, level.entities.size(), "four zombies, five players, or off: nothing gathers");
        Config.mobGatherHealAmount = 2;
        ServerLevel healed = new ServerLevel();
        gather(healed, 5);
        Config.mobGatherHealAmount = -1;
        assertEquals(6, ((LivingEntity) healed.entities.get(0)).m_21223_());
    }

    @Test
    void chunkLoaderForcesItsChunkWhilePlaced() {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(40, 64, -20);
        Block chunkLoader = ForgeRegistries.BLOCKS.get("lum:chunk_loader");
        level.m_7731_(pos, chunkLoader.m_49966_(), 3);
        assertEquals(Set.of(new ForgeChunkManager.ForcedChunk("lum", pos, 2, -2, true)), ForgeChunkManager.FORCED.get(level));
        level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
        assertEquals(Set.of(), ForgeChunkManager.FORCED.get(level));
        Config.chunkLoaderEnabled = false;
        ServerLevel off = new ServerLevel();
        off.m_7731_(pos, chunkLoader.m_49966_(), 3);
        Config.chunkLoaderEnabled = true;
        assertNull(ForgeChunkManager.FORCED.get(off));
    }
}
