// Stand-in for Minecraft's ServerLevel: records the particles sent.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Sent> particles = new ArrayList<>();
    public ServerLevel() { super(false); }
    /**
     * Returns count, where Minecraft returns how many players got the particles.
     */
    public int m_8767_(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Sent(count + " " + type, x, y, z));
        return count;
    }
}
