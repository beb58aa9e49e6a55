// The example: starts the host with Lum, plays each feature's scene (the tests' too) and prints what happened.
package host;

import com.cyrovik.lum.Config;
import com.cyrovik.lum.feature.furnaceignition.LumIgnitable;
import com.cyrovik.lum.feature.ladderhold.LadderHoldHandler;
import com.cyrovik.lum.mixin.AbstractFurnaceBlockEntityAccessor;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.language.ClientLanguage;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public final class Example {
    public static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

    private Example() {}

    public static void main(String[] args) throws Exception {
        Path configDir = Path.of(args.length > 0 ? args[0] : "config");
        Launcher.launch(configDir);
        System.out.println("Config in force, from " + configDir.resolve("lum-common.toml") + ":");
        for (Field field : Config.class.getFields()) {
            System.out.println("  " + field.getName() + " = " + field.get(null));
        }
        System.out.println("lum:chunk_loader in the functional blocks tab: "
                + Launcher.TAB_CONTENTS.get(CreativeModeTabs.f_256791_).contains(ForgeRegistries.ITEMS.get("lum:chunk_loader")));
        System.out.println("The features (those off by default switched on):");
        Config.mobGatherEnabled = Config.nameShuffleEnabled = Config.renderPauseEnabled = Config.furnaceIgnitionEnabled = true;
        System.out.println("Auto fall, a player on sand: " + fall(new ServerLevel(), Blocks.SAND, Blocks.AIR, 10));
        System.out.println("Death drop at (3, 64, 3): " + drops());
        System.out.println("Firework death at (10, 70, 10): rockets at " + rockets().stream().map(Entity::m_20182_).toList());
        ServerLevel mobs = new ServerLevel();
        gather(mobs, Config.mobGatherRequiredCount);
        System.out.println("Mob gather, by a cow and a player at 4 health: " + health(mobs));
        System.out.println("Chunk loader placed, then removed: forced " + chunkLoader(new ServerLevel(), ORIGIN));
        System.out.println("Furnace, 2 sticks and an input, 20 ticks: " + String.join("\n  ", furnaceScene()));
        LocalPlayer climber = climber();
        String before = fallStep(climber);
        press();
        String paused = fallStep(climber);
        press();
        System.out.println("Ladder hold, motion Y and fall distance: " + before + ", after the key " + paused + ", after it again " + fallStep(climber));
        System.out.println("Name shuffle of Name 0 to 19, item.0 to 4: " + lookups(language("Name ")).subList(0, 5));
        GameRenderer renderer = new GameRenderer();
        System.out.println("Render pause, drawn of 10 frames 150 ms apart: " + frames(renderer, 10, 150) + ", of 100 5 ms apart: "
                + frames(renderer, 100, 5));
    }

    public static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    public static <T extends Entity> T at(T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        entity.m_9236_().m_7967_(entity);
        return entity;
    }

    // A player on `underfoot` over `below` ticks; returns the block ticks scheduled.
    public static List<Level.ScheduledTick> fall(Level level, Block underfoot, Block below, int tickCount) {
        level.m_7731_(ORIGIN, underfoot.m_49966_(), 3);
        level.m_7731_(ORIGIN.m_7495_(), below.m_49966_(), 3);
        Player player = at(new Player(level), 0.5, 65, 0.5);
        player.m_6853_(true);
        player.f_19797_ = tickCount;
        // Posts only the END phase, where the game posts a START and an END PlayerTickEvent on
        // every player tick.
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        return level.scheduledTicks;
    }

    // A zombie dies at (3, 64, 3) with two scattered, moving drops.
    public static List<String> drops() {
        ServerLevel level = new ServerLevel();
        List<ItemEntity> drops = List.of(new ItemEntity(level, 4, 65, 2), new ItemEntity(level, 2, 64.5, 3));
        drops.forEach(drop -> drop.m_20334_(0.1, 0.2, -0.1));
        post(new LivingDropsEvent(at(new LivingEntity("zombie", level, 20), 3, 64, 3), drops));
        return drops.stream().map(drop -> drop.m_20182_() + " moving " + drop.m_20184_()).toList();
    }

    public static List<Entity> rockets() {
        Player player = new Player(new ServerLevel());
        player.m_6034_(10, 70, 10);
        post(new LivingDeathEvent(player));
        return player.m_9236_().entities;
    }

    // Zombies by a cow and a player at 4 health tick, the smallest UUID last; returns if all lived until its tick.
    public static boolean gather(ServerLevel level, int zombies) {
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

    public static String health(Level level) {
        return level.entities.stream().map(e -> e.m_6095_() + " " + ((LivingEntity) e).m_21223_()).toList().toString();
    }

    // A furnace at ORIGIN with an input and two sticks.
    public static AbstractFurnaceBlockEntityAccessor furnace(Level level) {
        level.m_7731_(ORIGIN, Blocks.FURNACE.m_49966_(), 3);
        AbstractFurnaceBlockEntity furnace = new AbstractFurnaceBlockEntity() {};
        level.blockEntities.put(ORIGIN, furnace);
        AbstractFurnaceBlockEntityAccessor accessor = (AbstractFurnaceBlockEntityAccessor) furnace;
        accessor.lum$getItems().set(0, new ItemStack(Items.COAL));
        accessor.lum$getItems().set(1, new ItemStack(Items.f_42398_, 2));
        return accessor;
    }

    // Returns the forced chunks once the chunk loader is placed at pos, and once it is replaced by air.
    public static String chunkLoader(ServerLevel level, BlockPos pos) {
        level.m_7731_(pos, ForgeRegistries.BLOCKS.get("lum:chunk_loader").m_49966_(), 3);
        String placed = String.valueOf(ForgeChunkManager.FORCED.get(level));
        level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
        return placed + " then " + ForgeChunkManager.FORCED.get(level);
    }

    public static String state(Level level, AbstractFurnaceBlockEntityAccessor furnace) {
        return "LIT " + level.m_8055_(ORIGIN).m_61143_(AbstractFurnaceBlock.f_48684_) + ", fuel "
                + furnace.lum$getItems().get(1).m_41613_() + ", ignited " + ((LumIgnitable) furnace).lum$isIgnited();
    }

    // A furnace ticks 20 times, is lit with flint and steel, ticks on; returns its states.
    public static List<String> furnaceScene() {
        ServerLevel level = new ServerLevel();
        AbstractFurnaceBlockEntityAccessor furnace = furnace(level);
        tick(level, furnace, 20);
        String unlit = "litTime " + furnace.lum$getLitTime() + ", " + state(level, furnace);
        ItemStack flint = new ItemStack(Items.FLINT_AND_STEEL);
        rightClick(level, flint, InteractionHand.MAIN_HAND, false);
        List<String> states = new ArrayList<>(List.of(unlit + "; lit with flint and steel, damage " + flint.m_41773_()));
        String last = state(level, furnace);
        for (int t = 1; t <= 250; t++) {
            tick(level, furnace, 1);
            String now = state(level, furnace);
            if (!now.equals(last)) {
                states.add("tick " + t + ": litTime " + furnace.lum$getLitTime() + ", " + (last = now));
            }
        }
        return states;
    }

    public static void tick(Level level, Object furnace, int ticks) {
        for (int i = 0; i < ticks; i++) {
            AbstractFurnaceBlockEntity.serverTick(level, ORIGIN, level.m_8055_(ORIGIN), (AbstractFurnaceBlockEntity) furnace);
        }
    }

    public static RightClickBlock rightClick(Level level, ItemStack stack, InteractionHand hand, boolean creative) {
        Player player = new Player(level);
        player.m_150110_().f_35937_ = creative;
        RightClickBlock click = new RightClickBlock(player, hand, ORIGIN, stack);
        post(click);
        return click;
    }

    public static LocalPlayer climber() {
        Level level = new Level(true);
        level.m_7731_(ORIGIN, Blocks.LADDER.m_49966_(), 3);
        return Minecraft.m_91087_().f_91074_ = at(new LocalPlayer(level), 0.5, 64, 0.5);
    }

    public static void press() {
        // Raises the press count directly; in the game, pressing the bound key is what raises it.
        LadderHoldHandler.KEY.f_90818_++;
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // The entity, falling, moves; returns its motion Y and fall distance then.
    public static String fallStep(LivingEntity entity) {
        entity.m_20334_(0, -0.5, 0);
        entity.f_19789_ = 3;
        entity.travel(Vec3.f_82478_);
        return entity.m_20184_().f_82480_ + " " + entity.f_19789_;
    }

    public static ClientLanguage language(String prefix) {
        return new ClientLanguage(IntStream.range(0, 20).boxed().collect(Collectors.toMap(i -> "item." + i, i -> prefix + i)));
    }

    public static List<String> lookups(ClientLanguage language) {
        return IntStream.range(0, 20).mapToObj(i -> language.getOrDefault("item." + i, "?")).toList();
    }

    public static int frames(GameRenderer renderer, int count, long ms) throws InterruptedException {
        int drawn = renderer.framesDrawn;
        for (int i = 0; i < count; i++) {
            renderer.renderLevel(0F, 0L);
            Thread.sleep(ms);
        }
        return renderer.framesDrawn - drawn;
    }
}
