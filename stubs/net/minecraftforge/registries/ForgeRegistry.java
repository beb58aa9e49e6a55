// Stand-in for Forge's ForgeRegistry: registered objects by their "modid:name" key.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

public class ForgeRegistry<V> {
    private final Map<String, V> entries = new HashMap<>();

    void register(String key, V value) {
        entries.put(key, value);
    }

    public V getValue(String key) {
        return entries.get(key);
    }
}
