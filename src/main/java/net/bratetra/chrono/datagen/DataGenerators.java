/*
 * Adds the mod's data providers when the data run fires GatherDataEvent on the mod bus. All six
 * providers share one pack output. Each is gated by includeServer or includeClient, so the run's
 * flags decide which of them run. The lookup provider and the existing file helper are passed to
 * the providers that take them.
 */
package net.bratetra.chrono.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.bratetra.chrono.Chrono;
import net.bratetra.chrono.datagen.providers.ModBlockLootTableSubProvider;
import net.bratetra.chrono.datagen.providers.ModBlockModelProvider;
import net.bratetra.chrono.datagen.providers.ModBlockStateProvider;
import net.bratetra.chrono.datagen.providers.ModBlockTagProvider;
import net.bratetra.chrono.datagen.providers.ModItemModelProvider;
import net.bratetra.chrono.datagen.providers.ModRecipeProvider;

/**
 * Adds the mod's data providers when the data run gathers them. Their output lands in
 * src/generated/resources.
 */
@Mod.EventBusSubscriber(modid = Chrono.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        // Lets providers check that the models and textures they reference exist in the mod's
        // resources or in vanilla.
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // A future of the registry lookups, needed here only by the tag provider.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // Server data: recipes (with their advancements), block loot tables and block tags
        generator.addProvider(event.includeServer(), new ModRecipeProvider(packOutput));
        // The empty set demands no particular loot tables. The single sub-provider generates block
        // tables under the block loot context.
        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTableSubProvider::new, LootContextParamSets.BLOCK))));
        generator.addProvider(event.includeServer(), new ModBlockTagProvider(packOutput, lookupProvider, existingFileHelper));

        // Client assets: blockstates (with their block items' models), block models and item models
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModBlockModelProvider(packOutput, existingFileHelper));
        // Item models for items that are not block items; the blockstate provider already covers
        // the block items.
        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));
    }
}
