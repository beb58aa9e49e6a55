// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    private final Map<String, T> registry;
    private final String modid;
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(Map<String, T> registry, String modid) { this.registry = registry; this.modid = modid; }
    public static <B> DeferredRegister<B> create(Map<String, B> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    public void register(IEventBus bus) { bus.register(this); }

    /**
     * A repeated name is kept and later overwrites the earlier entry, while Forge throws on it.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        RegistryObject<I> object = new RegistryObject<>(modid + ":" + name, factory);
        entries.add(object);
        return object;
    }

    @SubscribeEvent
    void addEntries(RegisterEvent event) {
        if (event.registry == registry) {
            entries.forEach(entry -> registry.put(entry.key, entry.create()));
        }
    }
}
