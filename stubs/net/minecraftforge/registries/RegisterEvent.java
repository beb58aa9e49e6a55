// Stand-in for Forge's RegisterEvent, fired once a registry.
package net.minecraftforge.registries;

public class RegisterEvent extends net.minecraftforge.eventbus.api.Event {
    final java.util.Map<String, ?> registry;
    public RegisterEvent(java.util.Map<String, ?> registry) { this.registry = registry; }
}
