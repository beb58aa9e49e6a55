// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag {
    private final HashMap<String, Object> values = new HashMap<>();
    public Object m_128423_(String key) { return values.get(key); }
    public void m_128365_(String key, Object tag) { values.put(key, tag); }
    public void m_128344_(String key, byte value) { values.put(key, value); }
    public void m_128385_(String key, int[] value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    /**
     * Here a stored byte 1 reads false, while Minecraft takes any non-zero byte as true.
     */
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(values.get(key)); }
}
