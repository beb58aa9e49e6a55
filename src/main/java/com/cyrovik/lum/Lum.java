/*
 * Built once when the mod loads, it hands the mod event bus to the chunk loader's registry, then
 * registers Config.SPEC as the COMMON config.
 */
package com.cyrovik.lum;

import com.cyrovik.lum.feature.chunkloader.ChunkLoaderRegistry;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("lum")
public final class Lum {
    public Lum() {
        ChunkLoaderRegistry.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
