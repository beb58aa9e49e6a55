// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class BuildCreativeModeTabContentsEvent extends net.minecraftforge.eventbus.api.Event {
    private final String tabKey;
    private final List<Item> entries;
    public BuildCreativeModeTabContentsEvent(String tabKey, List<Item> entries) { this.tabKey = tabKey; this.entries = entries; }
    /**
     * A plain string here, while Forge gives a resource key.
     */
    public String getTabKey() { return tabKey; }
    public void accept(Supplier<? extends Item> item) { entries.add(item.get()); }
}
