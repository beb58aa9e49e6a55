/*
 * Holds one static pause flag; volatile makes each write visible to other threads that read it.
 */
package com.cyrovik.lum.feature.ladderhold;

// 梯子握持功能的共用暫停旗標。
public final class LadderHoldState {

    private LadderHoldState() {
    }

    public static volatile boolean paused = false;
}
