/*
 * Gives the furnace ignition handler read and write access to a block entity's ignited flag.
 */
package com.cyrovik.lum.feature.furnaceignition;

// 爐子方塊實體的點燃狀態存取介面。
public interface LumIgnitable {
    boolean lum$isIgnited();
    void lum$setIgnited(boolean ignited);
}
