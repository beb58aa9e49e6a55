// The host's loader, in place of Forge's FML: loads the mod and fires what Forge fires at start, in its order.
package host;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileConfig;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

import net.minecraft.client.KeyMapping;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public final class Launcher {
    public static final Map<String, List<Item>> TAB_CONTENTS = Map.of(CreativeModeTabs.f_256791_, new ArrayList<>());
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    private static final List<ResourceManagerReloadListener> RELOAD_LISTENERS = new ArrayList<>();

    private Launcher() {}

    // Reads the config file in configDir (e.g. config/), writing missing values there.
    public static void launch(Path configDir) throws Exception {
        Config.setInsertionOrderPreserved(true);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        String modId = loadMod(modBus);
        // Only the block and item registries get a RegisterEvent here, where Forge fires one for
        // every registry.
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        // Builds the functional blocks tab alone, where Forge posts this event once for each
        // creative tab.
        modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256791_, TAB_CONTENTS.get(CreativeModeTabs.f_256791_)));
        Files.createDirectories(configDir);
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path path = configDir.resolve(modId + "-" + config.getType().name().toLowerCase() + ".toml");
            try (FileConfig file = FileConfig.of(path)) {
                file.load();
                if (config.getSpec().correct(file)) {
                    file.save();
                }
            }
            modBus.post(new ModConfigEvent.Loading(config));
        }
        modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
        modBus.post(new RegisterClientReloadListenersEvent(RELOAD_LISTENERS));
        reloadResources();
    }

    // The game's resource reload (F3+T).
    public static void reloadResources() {
        // Each listener gets an empty resource manager here, unlike the game's reload, which hands
        // over the manager holding the loaded packs.
        RELOAD_LISTENERS.forEach(listener -> listener.m_6213_(new ResourceManager() {}));
    }

    // As FML, finds the annotated classes by META-INF/mods.toml without loading the others (mixins may not be).
    private static String loadMod(IEventBus modBus) throws Exception {
        Path root = Path.of(Launcher.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null
                        && node.visibleAnnotations.stream().anyMatch(a -> a.desc.startsWith("Lnet/minecraftforge/fml/common/Mod"))) {
                    classes.add(Class.forName(node.name.replace('/', '.')));
                }
            }
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        String modId = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        return modId;
    }
}
