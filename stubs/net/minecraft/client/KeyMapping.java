// Stand-in for Minecraft's KeyMapping; f_90818_ counts unconsumed presses.
package net.minecraft.client;

public class KeyMapping {
    private final String name, category;
    private final int key;
    public int f_90818_;

    public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; this.category = category; }
    @Override public String toString() { return name + " (key " + key + ", " + category + ")"; }

    public boolean m_90859_() {
        if (f_90818_ == 0) {
            return false;
        }
        f_90818_--;
        return true;
    }
}
