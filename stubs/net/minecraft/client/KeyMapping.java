// Stand-in for Minecraft's KeyMapping; f_90818_ counts unconsumed presses.
package net.minecraft.client;

public class KeyMapping {
    public int f_90818_;

    public KeyMapping(String name, int key, String category) {}

    public boolean m_90859_() {
        if (f_90818_ == 0) {
            return false;
        }
        f_90818_--;
        return true;
    }
}
