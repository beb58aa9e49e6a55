package com.cyrovik.lum;

import com.cyrovik.lum.feature.chunkloader.ChunkLoaderRegistry;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("lum")
public final class Lum {
    public Lum() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ChunkLoaderRegistry.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
