/*
 * Defines the mod's Forge config, with one section per feature, and mirrors its values into plain
 * static fields for feature code to read. The static initializer builds every section on one
 * shared builder, pushing and popping in turn, so each key ends up under its section (for example
 * mobGather.enabled). SPEC must be built last, after every define, because build() freezes what
 * the builder has collected. onLoad runs on the mod bus for config events and, when the event is
 * for SPEC, copies each value into its matching public field. Until that first event, the public
 * fields keep Java defaults rather than the spec defaults.
 */
package com.cyrovik.lum;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Registers onLoad on the mod bus, where config loading and reloading events are posted.
 */
@Mod.EventBusSubscriber(modid = "lum", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * The builder is stateful: each push opens a nested section that later define calls write
     * into, so push and pop must stay paired.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Spec handles can only be read with get() once the config file is loaded, which is why
     * feature code reads the cached public fields instead.
     */
    private static final ForgeConfigSpec.BooleanValue MOB_GATHER_ENABLED;
    private static final ForgeConfigSpec.DoubleValue MOB_GATHER_DETECT_RADIUS;
    private static final ForgeConfigSpec.IntValue MOB_GATHER_REQUIRED_COUNT;
    private static final ForgeConfigSpec.DoubleValue MOB_GATHER_HEAL_RADIUS;
    private static final ForgeConfigSpec.DoubleValue MOB_GATHER_HEAL_AMOUNT;
    private static final ForgeConfigSpec.IntValue MOB_GATHER_CHECK_INTERVAL_TICKS;

    private static final ForgeConfigSpec.BooleanValue NAME_SHUFFLE_ENABLED;
    private static final ForgeConfigSpec.BooleanValue LADDER_HOLD_ENABLED;
    private static final ForgeConfigSpec.BooleanValue DEATH_DROP_ENABLED;
    private static final ForgeConfigSpec.BooleanValue AUTO_FALL_ENABLED;
    private static final ForgeConfigSpec.IntValue AUTO_FALL_CHECK_INTERVAL_TICKS;
    private static final ForgeConfigSpec.BooleanValue RENDER_PAUSE_ENABLED;
    private static final ForgeConfigSpec.DoubleValue RENDER_PAUSE_THRESHOLD_MS;
    private static final ForgeConfigSpec.DoubleValue RENDER_RESUME_THRESHOLD_MS;
    private static final ForgeConfigSpec.IntValue RENDER_PAUSE_MIN_DURATION_MS;
    private static final ForgeConfigSpec.BooleanValue FURNACE_IGNITION_ENABLED;
    private static final ForgeConfigSpec.BooleanValue FIREWORK_DEATH_ENABLED;
    private static final ForgeConfigSpec.IntValue FIREWORK_DEATH_COUNT;
    private static final ForgeConfigSpec.BooleanValue CHUNK_LOADER_ENABLED;

    /**
     * onLoad compares against this instance to ignore events for any other config the mod might
     * register.
     */
    static final ForgeConfigSpec SPEC;

    // Cached values, refreshed by onLoad whenever this config is loaded or reloaded.
    public static boolean mobGatherEnabled;
    /**
     * Before onLoad first runs, every field below is false or 0, not the spec default; for
     * example, ladderHoldEnabled reads false even though its spec default is true.
     */
    public static double mobGatherDetectRadius;
    public static int mobGatherRequiredCount;
    public static double mobGatherHealRadius;
    public static double mobGatherHealAmount;
    public static int mobGatherCheckIntervalTicks;

    public static boolean nameShuffleEnabled;
    public static boolean ladderHoldEnabled;
    public static boolean deathDropEnabled;
    public static boolean autoFallEnabled;
    public static int autoFallCheckIntervalTicks;
    public static boolean renderPauseEnabled;
    public static double renderPauseThresholdMs;
    public static double renderResumeThresholdMs;
    public static int renderPauseMinDurationMs;
    public static boolean furnaceIgnitionEnabled;
    public static boolean fireworkDeathEnabled;
    public static int fireworkDeathCount;
    public static boolean chunkLoaderEnabled;

    static {
        // The comment attached before push becomes the section header in the config file; pop at
        // the end of the block returns to the root so the next section is a sibling, not a child.
        BUILDER.comment("Same-mob 4-cluster explosion that heals nearby mobs and discards the source mobs.")
                .push("mobGather");
        MOB_GATHER_ENABLED = BUILDER
                .comment("Master switch for the same-mob cluster explosion.")
                .define("enabled", false);
        MOB_GATHER_DETECT_RADIUS = BUILDER
                .comment("Radius (blocks) used to look for same-type mobs around each mob.")
                .defineInRange("detectRadius", 4.0, 1.0, 32.0);
        // The lower bound of 2 means a cluster is never a single mob on its own.
        MOB_GATHER_REQUIRED_COUNT = BUILDER
                .comment("Number of same-type mobs needed inside detectRadius to trigger.")
                .defineInRange("requiredCount", 4, 2, 32);
        MOB_GATHER_HEAL_RADIUS = BUILDER
                .comment("Radius (blocks) of the resulting heal pulse.")
                .defineInRange("healRadius", 4.0, 0.0, 64.0);
        // The range starts at -1 so the full-heal marker is itself a valid stored value; any value
        // from 0 upward is taken as a fixed amount.
        MOB_GATHER_HEAL_AMOUNT = BUILDER
                .comment("Heal amount per affected mob. -1 = fully heal to max health.")
                .defineInRange("healAmount", -1.0, -1.0, 1024.0);
        // A minimum of 1 keeps this usable as a tick interval; with 20, each mob is checked once
        // every 20 ticks.
        MOB_GATHER_CHECK_INTERVAL_TICKS = BUILDER
                .comment("Per-mob check interval in ticks (lower = more responsive, higher CPU cost).")
                .defineInRange("checkIntervalTicks", 20, 1, 200);
        BUILDER.pop();

        BUILDER.comment("Randomly swaps all lang-file translation values (item names, mob names, GUI labels, etc).")
                .push("nameShuffle");
        NAME_SHUFFLE_ENABLED = BUILDER
                .comment("Master switch. A new random seed is generated on every game launch.")
                .define("enabled", false);
        BUILDER.pop();

        BUILDER.comment("While on a ladder, press the configurable key to pause/resume climbing.")
                .push("ladderHold");
        LADDER_HOLD_ENABLED = BUILDER
                .comment("Master switch. Configure the key in Options > Controls (default: LEFT SHIFT).")
                .define("enabled", true);
        BUILDER.pop();

        BUILDER.comment("Gather all death drops at the death position with zero velocity (no scattering).")
                .push("deathDrop");
        DEATH_DROP_ENABLED = BUILDER
                .comment("Master switch. Applies to both mob loot and player inventory drops.")
                .define("enabled", true);
        BUILDER.pop();

        BUILDER.comment("When a player walks on a falling block (sand, gravel, anvil, etc.) with an unsupported block below, schedule it to fall.")
                .push("autoFall");
        AUTO_FALL_ENABLED = BUILDER
                .comment("Master switch.")
                .define("enabled", true);
        // The lower bound of 1 also matters to AutoFallHandler, which uses this value as a modulo
        // divisor.
        AUTO_FALL_CHECK_INTERVAL_TICKS = BUILDER
                .comment("How often (in ticks) each player is checked while standing.")
                .defineInRange("checkIntervalTicks", 5, 1, 200);
        BUILDER.pop();

        BUILDER.comment("Skip world rendering when frame time spikes, until the load eases. Game logic continues unaffected.")
                .push("renderPause");
        RENDER_PAUSE_ENABLED = BUILDER
                .comment("Master switch.")
                .define("enabled", false);
        RENDER_PAUSE_THRESHOLD_MS = BUILDER
                .comment("Smoothed frame time (ms) above which world rendering is suspended.")
                .defineInRange("pauseThresholdMs", 100.0, 16.0, 5000.0);
        // The two ranges overlap, so the spec does not itself enforce resume below pause; with the
        // defaults, 100 pauses and 40 resumes, leaving a band between them where the state holds.
        RENDER_RESUME_THRESHOLD_MS = BUILDER
                .comment("Smoothed frame time (ms) below which rendering resumes. Should be lower than pauseThresholdMs.")
                .defineInRange("resumeThresholdMs", 40.0, 1.0, 5000.0);
        // 0 is in range and means the pause can end as soon as the resume threshold is met.
        RENDER_PAUSE_MIN_DURATION_MS = BUILDER
                .comment("Minimum time (ms) the pause stays active once triggered, to avoid flicker.")
                .defineInRange("minPauseDurationMs", 500, 0, 60000);
        BUILDER.pop();

        BUILDER.comment("Furnaces require manual ignition before they can smelt. "
                        + "Right-click with a stick, flint and steel, or fire charge to ignite. "
                        + "Once ignited, fuel burns continuously until it runs out, then the furnace is extinguished.")
                .push("furnaceIgnition");
        FURNACE_IGNITION_ENABLED = BUILDER
                .comment("Master switch.")
                .define("enabled", false);
        BUILDER.pop();

        BUILDER.comment("On player death, launch firework rockets at the death position as a cosmetic effect. "
                        + "The actual death location (drops, respawn point, etc.) is unaffected.")
                .push("fireworkDeath");
        FIREWORK_DEATH_ENABLED = BUILDER
                .comment("Master switch.")
                .define("enabled", true);
        FIREWORK_DEATH_COUNT = BUILDER
                .comment("Number of firework rockets spawned per death.")
                .defineInRange("count", 3, 1, 32);
        BUILDER.pop();

        BUILDER.comment("Adds a chunk-loader block (uses the end portal frame appearance) that keeps the chunk it sits in loaded.")
                .push("chunkLoader");
        CHUNK_LOADER_ENABLED = BUILDER
                .comment("Master switch. Disabling stops force-loading but the placed blocks remain in the world.")
                .define("enabled", true);
        BUILDER.pop();

        // Must come after the last pop so every section is closed; the final fields above are
        // assigned in this same static block, before SPEC exists.
        SPEC = BUILDER.build();
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // ModConfigEvent covers both the initial load and later reloads, and may be for any
        // config; the identity check filters it down to this spec.
        if (event.getConfig().getSpec() != SPEC) {
            return;
        }
        // Each get() returns the value as currently loaded from the file, so a reload refreshes
        // every cached field in this one pass.
        mobGatherEnabled = MOB_GATHER_ENABLED.get();
        mobGatherDetectRadius = MOB_GATHER_DETECT_RADIUS.get();
        mobGatherRequiredCount = MOB_GATHER_REQUIRED_COUNT.get();
        mobGatherHealRadius = MOB_GATHER_HEAL_RADIUS.get();
        mobGatherHealAmount = MOB_GATHER_HEAL_AMOUNT.get();
        mobGatherCheckIntervalTicks = MOB_GATHER_CHECK_INTERVAL_TICKS.get();

        nameShuffleEnabled = NAME_SHUFFLE_ENABLED.get();
        ladderHoldEnabled = LADDER_HOLD_ENABLED.get();
        deathDropEnabled = DEATH_DROP_ENABLED.get();
        autoFallEnabled = AUTO_FALL_ENABLED.get();
        autoFallCheckIntervalTicks = AUTO_FALL_CHECK_INTERVAL_TICKS.get();
        renderPauseEnabled = RENDER_PAUSE_ENABLED.get();
        renderPauseThresholdMs = RENDER_PAUSE_THRESHOLD_MS.get();
        renderResumeThresholdMs = RENDER_RESUME_THRESHOLD_MS.get();
        renderPauseMinDurationMs = RENDER_PAUSE_MIN_DURATION_MS.get();
        furnaceIgnitionEnabled = FURNACE_IGNITION_ENABLED.get();
        fireworkDeathEnabled = FIREWORK_DEATH_ENABLED.get();
        fireworkDeathCount = FIREWORK_DEATH_COUNT.get();
        chunkLoaderEnabled = CHUNK_LOADER_ENABLED.get();
    }
}
