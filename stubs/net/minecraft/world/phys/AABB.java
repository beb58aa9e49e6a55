// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

public class AABB {
    private final Vec3 min, max;
    private AABB(Vec3 min, Vec3 max) { this.min = min; this.max = max; }

    public static AABB m_165882_(Vec3 center, double width, double height, double depth) {
        Vec3 half = new Vec3(width / 2, height / 2, depth / 2);
        return new AABB(center.m_82549_(half.m_82490_(-1)), center.m_82549_(half));
    }

    public boolean m_82390_(Vec3 p) {
        return p.f_82479_ >= min.f_82479_ && p.f_82479_ < max.f_82479_ && p.f_82480_ >= min.f_82480_
                && p.f_82480_ < max.f_82480_ && p.f_82481_ >= min.f_82481_ && p.f_82481_ < max.f_82481_;
    }
}
