package com.cyrovik.lum.feature.renderpause;

import com.cyrovik.lum.Config;

/**
 * Tracks a smoothed frame-time (EMA) and decides when to skip the whole {@code renderLevel}.
 *
 * <p>The EMA smooths out single-frame spikes so one long frame does not
 * immediately set {@code paused}.
 */
public final class RenderPauseState {

    /** EMA smoothing factor — higher values react faster to recent slow frames; lower values resist spikes. */
    private static final double EMA_ALPHA = 0.2;

    /** {@code true} while skipping whole {@code renderLevel} calls after sustained slow frames. */
    private static volatile boolean paused = false;
    /** Monotonic time in ms ({@link System#nanoTime()} / 1e6) when {@link #paused} last turned on. */
    private static volatile long pauseStartMs = 0L;

    /** Exponential moving average (ms) of the interval between {@link #shouldSkipRender()} calls. */
    private static volatile double avgFrameMs = 0.0;
    /**
     * Zero means no call has happened yet, so the first call only records a timestamp.
     */
    private static volatile long lastFrameNs = 0L;

    private RenderPauseState() {}

    /**
     * Updates {@link #avgFrameMs} from {@link System#nanoTime()} deltas; if {@link Config#renderPauseEnabled}
     * is off, resets {@link #paused} to {@code false}.
     */
    public static boolean shouldSkipRender() {
        long nowNs = System.nanoTime();
        // The first call leaves avgFrameMs at 0. Worked example: average 10 ms, delta 60 ms gives
        // 10*0.8 + 60*0.2 = 20 ms.
        if (lastFrameNs != 0L) {
            double deltaMs = (nowNs - lastFrameNs) / 1_000_000.0;
            avgFrameMs = avgFrameMs * (1.0 - EMA_ALPHA) + deltaMs * EMA_ALPHA;
        }
        lastFrameNs = nowNs;

        // The average keeps updating while the feature is off, so re-enabling it starts from a
        // current value.
        if (!Config.renderPauseEnabled) {
            paused = false;
            return false;
        }

        long nowMs = nowNs / 1_000_000L;
        // Hysteresis: pausing needs the average above the pause threshold. Resuming needs both the
        // minimum duration elapsed and the average below the separate resume threshold.
        if (!paused && avgFrameMs > Config.renderPauseThresholdMs) {
            paused = true;
            pauseStartMs = nowMs;
        } else if (paused
                && (nowMs - pauseStartMs) >= Config.renderPauseMinDurationMs
                && avgFrameMs < Config.renderResumeThresholdMs) {
            paused = false;
        }

        return paused;
    }
}
