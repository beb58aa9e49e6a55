// Stand-in for Minecraft's KeyMapping: a named key in Options > Controls, and its presses not yet consumed (f_90818_).
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int key;
    private final String category;
    public int f_90818_;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public boolean m_90859_() {
        if (f_90818_ == 0) {
            return false;
        }
        f_90818_--;
        return true;
    }

    @Override
    public String toString() {
        return name + " (key " + key + ", " + category + ")";
    }
}
