// Stand-in for Forge's mod loader (FML): finds, constructs and wires the mod, then fires the loading events.
package net.minecraftforge.fml.loading;

import mezz.jei.api.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.event.config.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import net.minecraft.resources.*;
import org.objectweb.asm.*;
import java.nio.file.*;
import java.util.*;

/**
 * Finds mods by reading class annotations under each classpath root holding META-INF/mods.toml,
 * then fires the loading events; a repeat load only reloads configs and reruns common setup,
 * whereas the game starts its loader once.
 */
public class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;", SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;", JEI = "Lmezz/jei/api/JeiPlugin;";
    private static ModLoader instance;
    private final List<FMLJavaModLoadingContext> contexts = new ArrayList<>();
    private final List<IModPlugin> jeiPlugins = new ArrayList<>();
    private final Map<String, List<String>> annotated = new HashMap<>();

    /** Loads the mods once per JVM (registries are global, as in the game) and returns the loader. */
    public static synchronized ModLoader load(Path gameDir) throws Exception {
        FMLPaths.setGameDir(gameDir);
        if (instance == null) {
            instance = new ModLoader();
            instance.start();
        } else {
            instance.loadConfigs(false);
            instance.commonSetup();
        }
        return instance;
    }

    public List<IModPlugin> getJeiPlugins() { return jeiPlugins; }
    public IEventBus getModEventBus() { return contexts.get(0).getModEventBus(); }

    private void start() throws Exception {
        Class.forName(Items.class.getName());
        Class.forName(BlockEntityType.class.getName());
        scan();
        for (String name : annotated.getOrDefault(MOD, List.of())) {
            Class<?> modClass = Class.forName(name);
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modClass.getAnnotation(Mod.class).value());
            contexts.add(context);
            modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        }
        for (String name : annotated.getOrDefault(SUBSCRIBER, List.of())) {
            Class<?> cls = Class.forName(name);
            // Only the bus setting is read, while FML also honours the subscriber's modid and side
            // settings.
            Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? getModEventBus() : MinecraftForge.EVENT_BUS).register(cls);
        }
        for (String name : annotated.getOrDefault(JEI, List.of())) jeiPlugins.add((IModPlugin) Class.forName(name).getConstructor().newInstance());
        // Only these six registries get a RegisterEvent, in this order, where Forge fires one for
        // every registry.
        for (String registry : new String[]{"block", "item", "block_entity_type", "creative_mode_tab", "recipe_serializer", "recipe_type"}) {
            getModEventBus().post(new RegisterEvent(ForgeRegistry.get(new ResourceLocation(registry))));
        }
        loadConfigs(false);
        commonSetup();
        getModEventBus().post(new EntityRenderersEvent.RegisterRenderers());
        getModEventBus().post(new ModelEvent.RegisterAdditional());
    }

    private void commonSetup() {
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        getModEventBus().post(setup);
        setup.runEnqueuedWork();
    }

    /** Reads (writing or correcting) each registered config file, then tells the mod. */
    public void loadConfigs(boolean reload) {
        for (FMLJavaModLoadingContext context : contexts) {
            for (ModConfig config : context.getConfigs()) {
                config.getSpec().load(FMLPaths.CONFIGDIR.get().resolve(config.getFileName()));
                context.getModEventBus().post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
            }
        }
    }

    private void scan() throws Exception {
        var roots = Thread.currentThread().getContextClassLoader().getResources("META-INF/mods.toml");
        while (roots.hasMoreElements()) {
            Path root = Path.of(roots.nextElement().toURI()).getParent().getParent();
            try (var files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    ClassReader reader = new ClassReader(Files.readAllBytes(file));
                    reader.accept(new ClassVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                            annotated.computeIfAbsent(descriptor, d -> new ArrayList<>()).add(reader.getClassName().replace('/', '.'));
                            return null;
                        }
                    }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                }
            }
        }
    }
}
