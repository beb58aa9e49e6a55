/*
 * Creates deferred Forge registers for the chunk loader block and its matching item, both with the
 * path "chunk_loader" under the mod id. Nothing is registered until register(modBus) attaches both
 * registers to the mod event bus, so it must be called while the mod is being built. The item's
 * supplier resolves the block lazily, and addToCreativeTab places the item in a single vanilla
 * creative tab.
 */
package com.cyrovik.lum.feature.chunkloader;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Subscribes addToCreativeTab on the mod bus, where creative tab contents events are posted.
 */
@Mod.EventBusSubscriber(modid = "lum", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ChunkLoaderRegistry {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "lum");
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "lum");

    /**
     * The supplier runs only during registry events, so a ChunkLoaderBlock is created there and
     * not when the class loads.
     */
    public static final RegistryObject<Block> CHUNK_LOADER = BLOCKS.register(
            "chunk_loader",
            () -> new ChunkLoaderBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283947_)
                            .m_60913_(3.0F, 9.0F)
                            .m_60953_(state -> 7)
                            .m_60918_(SoundType.f_56742_)
            )
    );

    public static final RegistryObject<Item> CHUNK_LOADER_ITEM = ITEMS.register(
            "chunk_loader",
            () -> new BlockItem(CHUNK_LOADER.get(), new Item.Properties())
    );

    private ChunkLoaderRegistry() {}

    /**
     * Both registers need the same mod bus; without this call the RegistryObjects never get a
     * value and get() fails.
     */
    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
    }

    @SubscribeEvent
    public static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // The event fires once per tab, so this key check adds the item to only the one matching
        // tab and not to all of them.
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.accept(CHUNK_LOADER_ITEM);
        }
    }
}
