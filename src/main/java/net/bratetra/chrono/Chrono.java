/*
 * Bootstraps the mod. The constructor runs once when the loader builds the mod. It attaches each
 * deferred registry to the mod event bus, subscribes this instance to the game-wide Forge bus, and
 * registers the common config spec. Common setup then queues loading of the matrix coefficients.
 */
package net.bratetra.chrono;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.bratetra.chrono.common.ModCreativeTab;
import net.bratetra.chrono.common.block_entities.ModBlockEntities;
import net.bratetra.chrono.common.blocks.ModBlocks;
import net.bratetra.chrono.common.custom.MatrixCoefficientsManager;
import net.bratetra.chrono.common.items.ModItems;
import net.bratetra.chrono.common.recipes.ModRecipes;

import org.slf4j.Logger;

@Mod(Chrono.MOD_ID)
public class Chrono {
    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "chrono";
    public static boolean DEV_MODE = false;

    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Deferred registries have to be attached to the mod bus here, during construction, before
     * registry events fire. A registry attached later would miss those events and its entries
     * would never exist.
     */
    public Chrono(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();

        // Register the commonSetup method for modloading
        modBus.addListener(this::commonSetup);

        // Registering mod contents
        ModBlocks.BLOCKS_REGISTRY.register(modBus);
        ModItems.ITEM_REGISTRY.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES_REGISTRY.register(modBus);
        ModCreativeTab.CREATIVE_MODE_TABS.register(modBus);
        ModRecipes.SERIALIZERS.register(modBus);
        ModRecipes.RECIPE_TYPES.register(modBus);

        // Forge buses
        MinecraftForge.EVENT_BUS.register(this);

        // Register the common config
        context.registerConfig(ModConfig.Type.COMMON, ChronoConfig.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");
        // Common setup can run in parallel across mods, so enqueueWork defers the coefficient load
        // to the main thread, after this parallel phase.
        event.enqueueWork(MatrixCoefficientsManager::load);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }
}
