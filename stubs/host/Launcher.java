// The host's loader, in place of Forge's FML: finds the mod by its META-INF/mods.toml, constructs its @Mod class,
// registers its @Mod.EventBusSubscriber classes, and fires what Forge fires at start, in Forge's order.
package host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

import net.minecraft.client.KeyMapping;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    public static final Map<String, List<Item>> TAB_CONTENTS = new HashMap<>();
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    private static final List<ResourceManagerReloadListener> RELOAD_LISTENERS = new ArrayList<>();

    private Launcher() {}

    // Loads the mod; its config file is read from (and its defaults written to) configDir, e.g. config/.
    public static void launch(Path configDir) throws Exception {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        String modId = loadMod(modBus);
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        for (String tab : CreativeModeTabs.TABS) {
            TAB_CONTENTS.put(tab, new ArrayList<>());
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, TAB_CONTENTS.get(tab)));
        }
        Files.createDirectories(configDir);
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path path = configDir.resolve(modId + "-" + config.getType().name().toLowerCase() + ".toml");
            try (CommentedFileConfig file = CommentedFileConfig.builder(path).preserveInsertionOrder().build()) {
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

    // As the game's resource reload (F3+T) does, calls every reload listener.
    public static void reloadResources() {
        RELOAD_LISTENERS.forEach(listener -> listener.m_6213_(new ResourceManager() {}));
    }

    // Scans the mod's classes for Forge's annotations as FML does, without loading the others (mixins may not be),
    // constructs the @Mod class, then registers each @Mod.EventBusSubscriber of the mod on its bus. Returns the mod id.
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
