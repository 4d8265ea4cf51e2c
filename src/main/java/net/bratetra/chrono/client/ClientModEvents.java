/*
 * Client setup run by the mod-bus subscriber. It binds each renderable block entity type to its
 * renderer factory, then asks for two standalone model locations to be baked. Both handlers are
 * static because EventBusSubscriber registers the class itself, not an instance, and a non-static
 * handler would never be called.
 */
package net.bratetra.chrono.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.bratetra.chrono.Chrono;
import net.bratetra.chrono.common.block_entities.ModBlockEntities;
import net.bratetra.chrono.common.block_entities.render.ChrononEmitterRenderer;
import net.bratetra.chrono.common.block_entities.render.ChrononReceptorRenderer;
import net.bratetra.chrono.common.block_entities.render.ContinuumMatrixSingularityRenderer;
import net.bratetra.chrono.common.block_entities.render.ItemPedestalRenderer;
import net.bratetra.chrono.common.block_entities.render.TemporalAbsorberRenderer;
import net.bratetra.chrono.common.block_entities.render.TemporalInoculatorRenderer;
import net.bratetra.chrono.common.block_entities.render.TemporalReceptaculumRenderer;

/**
 * Client-only registrations on the mod bus: the block entity renderers, and the models the
 * renderers draw by location, which no block state refers to and so must be baked on request.
 */
@Mod.EventBusSubscriber(modid = Chrono.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each get() resolves a RegistryObject, which throws if the block entity type is not
        // registered yet. This handler therefore relies on renderer registration firing after the
        // registries have loaded.
        event.registerBlockEntityRenderer(ModBlockEntities.CHRONON_EMITTER_BLOCK_ENTITY.get(), ChrononEmitterRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.CHRONON_RECEPTOR_BLOCK_ENTITY.get(), ChrononReceptorRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.TEMPORAL_ABSORBER_BLOCK_ENTITY.get(), TemporalAbsorberRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.TEMPORAL_INOCULATOR_BLOCK_ENTITY.get(), TemporalInoculatorRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.TEMPORAL_RECEPTACULUM_BLOCK_ENTITY.get(), TemporalReceptaculumRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.CONTINUUM_MATRIX_SINGULARITY_ENTITY.get(), ContinuumMatrixSingularityRenderer::new);
        // The stabilizer is absent here on purpose: its block draws as an ordinary baked model and
        // needs no renderer.
        event.registerBlockEntityRenderer(ModBlockEntities.ITEM_PEDESTAL_ENTITY.get(), ItemPedestalRenderer::new);
    }

    @SubscribeEvent
    public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
        // A location given here is baked even though no block state uses it. A renderer can then
        // fetch it from the model manager by this exact location, while any location not listed
        // would come back as the missing model.
        event.register(ResourceLocation.fromNamespaceAndPath(Chrono.MOD_ID, "block/ambiguous_chromacube"));
        // The path must match the folder the model file sits in, which here is vfx rather than
        // block.
        event.register(ResourceLocation.fromNamespaceAndPath(Chrono.MOD_ID, "vfx/vfx_ring_1"));
    }
}
