// The example: starts the host with Lum as the game would, then plays the game's part for each job and prints what happened.
package host;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;

import com.cyrovik.lum.Config;
import com.cyrovik.lum.feature.chunkloader.ChunkLoaderRegistry;

import net.minecraft.world.item.CreativeModeTabs;

public final class Example {
    private Example() {}

    public static void main(String[] args) throws Exception {
        Path configDir = Path.of(args.length > 0 ? args[0] : "config");
        Launcher.launch(configDir);
        System.out.println("== Start: config in force, from " + configDir.resolve("lum-common.toml"));
        for (Field field : Config.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                System.out.println("  " + field.getName() + " = " + field.get(null));
            }
        }
        System.out.println("  registered: block " + ChunkLoaderRegistry.CHUNK_LOADER.get().getClass().getSimpleName()
                + ", item " + ChunkLoaderRegistry.CHUNK_LOADER_ITEM.get().getClass().getSimpleName()
                + ", in the functional blocks tab: "
                + Launcher.TAB_CONTENTS.get(CreativeModeTabs.f_256791_).contains(ChunkLoaderRegistry.CHUNK_LOADER_ITEM.get()));
    }
}
