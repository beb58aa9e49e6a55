// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    final String key;
    private final Supplier<? extends T> factory;
    private T value;

    RegistryObject(String key, Supplier<? extends T> factory) { this.key = key; this.factory = factory; }
    T create() { return value = factory.get(); }
    @Override public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + key); }
}
