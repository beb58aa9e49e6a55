package com.cyrovik.lum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrovik.lum.feature.chunkloader.ChunkLoaderRegistry;

import host.Launcher;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.world.item.CreativeModeTabs;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LumStartTest {

    @Test
    void configFileReachesConfigAndChunkLoaderIsInFunctionalBlocksTab(@TempDir Path configDir) throws Exception {
        Files.writeString(configDir.resolve("lum-common.toml"),
                "[mobGather]\nenabled = true\nrequiredCount = 5\ndetectRadius = 99.0\n");

        Launcher.launch(configDir);

        assertTrue(Config.mobGatherEnabled);
        assertEquals(5, Config.mobGatherRequiredCount);
        assertEquals(4.0, Config.mobGatherDetectRadius, "out of range keeps the default");
        assertEquals(3, Config.fireworkDeathCount, "missing keeps the default");
        assertTrue(Launcher.TAB_CONTENTS.get(CreativeModeTabs.f_256791_).contains(ChunkLoaderRegistry.CHUNK_LOADER_ITEM.get()));
        assertFalse(Launcher.TAB_CONTENTS.get(CreativeModeTabs.f_256788_).contains(ChunkLoaderRegistry.CHUNK_LOADER_ITEM.get()));
    }
}
