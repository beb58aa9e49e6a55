package com.cyrovik.lum.feature.nameshuffle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class NameShuffler {

    private NameShuffler() {}

    /** Maps each storage key to a randomly reassigned storage value. */
    private static volatile Map<String, String> shuffledMap = Map.of();
    /**
     * Checked without the lock in lookupOrNull. Being volatile, a reader that sees true also sees
     * the map written just before it.
     */
    private static volatile boolean initialized = false;

    /**
     * Forces the swap map to rebuild on the next lookup. Must be called when the storage changes
     * (e.g. resource reload) so the old map is not used.
     */
    public static void rebuild() {
        synchronized (NameShuffler.class) {
            initialized = false;
            shuffledMap = Map.of();
        }
    }

    /** @return shuffled name, or null if the key is unknown or the storage is empty. */
    public static String lookupOrNull(String key, Map<String, String> storage) {
        if (!initialized) {
            synchronized (NameShuffler.class) {
                if (!initialized) {
                    buildFromStorage(storage);
                }
            }
        }
        // The storage argument is used only by the first lookup after a rebuild. Later calls
        // ignore it until rebuild() runs again.
        return shuffledMap.get(key);
    }

    private static void buildFromStorage(Map<String, String> storage) {
        // Null or empty storage leaves initialized false, so every lookup retries the build under
        // the lock and returns null.
        if (storage == null || storage.isEmpty()) return;

        List<String> keys = new ArrayList<>(storage.keySet());
        List<String> values = new ArrayList<>(storage.values());
        // Only the values are permuted. Duplicate values stay duplicated, and a key may draw its
        // own value back.
        Collections.shuffle(values, new Random(System.nanoTime()));

        Map<String, String> next = new HashMap<>(keys.size() * 2);
        for (int i = 0; i < keys.size(); i++) {
            next.put(keys.get(i), values.get(i));
        }
        // Assigned before the flag so no reader sees initialized true alongside the old map.
        shuffledMap = next;
        initialized = true;
    }
}
