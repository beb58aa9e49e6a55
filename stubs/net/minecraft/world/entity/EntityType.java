// Stand-in for Minecraft's EntityType: a kind of entity, with its height.
package net.minecraft.world.entity;

public record EntityType(String id, float height) {
    public static final EntityType PLAYER = new EntityType("player", 1.8F);
    public static final EntityType ZOMBIE = new EntityType("zombie", 1.95F);
    public static final EntityType COW = new EntityType("cow", 1.4F);
    public static final EntityType ITEM = new EntityType("item", 0.25F);
    public static final EntityType FIREWORK_ROCKET = new EntityType("firework_rocket", 0.25F);
}
