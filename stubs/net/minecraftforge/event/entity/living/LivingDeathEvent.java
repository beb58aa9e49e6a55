// Stand-in for Forge's LivingDeathEvent.
package net.minecraftforge.event.entity.living;

public class LivingDeathEvent extends LivingEvent {
    /**
     * No damage source, unlike Forge's.
     */
    public LivingDeathEvent(net.minecraft.world.entity.LivingEntity entity) { super(entity); }
}
