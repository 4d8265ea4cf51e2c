/*
 * Declares the mod's block entity types and queues each one on a Forge deferred register under the
 * "chrono" namespace, so no type is built until the registry event runs its supplier. Each entry
 * pairs a block entity constructor with the one block from ModBlocks that may hold it. The block
 * entity classes read their own type back through these fields in their constructors. Each
 * supplier calls get() on a block, so the blocks must already be registered when these suppliers
 * run. The register does nothing until it is attached to an event bus.
 */
package net.bratetra.chrono.common.block_entities;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.bratetra.chrono.common.blocks.ModBlocks;

public class ModBlockEntities {
    /**
     * Holds every entry below. This namespace plus each path string forms the registry ID that
     * saved worlds store, so changing a string stops blocks already placed from loading their
     * entity.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES_REGISTRY = DeferredRegister.create(
            ForgeRegistries.BLOCK_ENTITY_TYPES, "chrono");

    /**
     * Each supplier builds the type from a constructor reference and a single valid block, then
     * finishes with the null-argument builder call. The resulting RegistryObject can only be read
     * with get() after registration has run.
     */
    public static final RegistryObject<BlockEntityType<TemporalAbsorberBlockEntity>> TEMPORAL_ABSORBER_BLOCK_ENTITY =
            BLOCK_ENTITIES_REGISTRY.register("temporal_absorber", () ->
                    BlockEntityType.Builder.m_155273_(TemporalAbsorberBlockEntity::new, ModBlocks.TEMPORAL_ABSORBER.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<TemporalInoculatorBlockEntity>> TEMPORAL_INOCULATOR_BLOCK_ENTITY =
            BLOCK_ENTITIES_REGISTRY.register("tempest_inoculator", () ->
                    BlockEntityType.Builder.m_155273_(TemporalInoculatorBlockEntity::new, ModBlocks.TEMPORAL_INOCULATOR.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<ChrononReceptorBlockEntity>> CHRONON_RECEPTOR_BLOCK_ENTITY =
            BLOCK_ENTITIES_REGISTRY.register("chronon_receptor", () ->
                    BlockEntityType.Builder.m_155273_(ChrononReceptorBlockEntity::new, ModBlocks.CHRONON_RECEPTOR.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<ChrononEmitterBlockEntity>> CHRONON_EMITTER_BLOCK_ENTITY =
            BLOCK_ENTITIES_REGISTRY.register("chronon_emitter", () ->
                    BlockEntityType.Builder.m_155273_(ChrononEmitterBlockEntity::new, ModBlocks.CHRONON_EMITTER.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<TemporalReceptaculumBlockEntity>> TEMPORAL_RECEPTACULUM_BLOCK_ENTITY =
            BLOCK_ENTITIES_REGISTRY.register("temporal_receptaculum", () ->
                    BlockEntityType.Builder.m_155273_(TemporalReceptaculumBlockEntity::new, ModBlocks.TEMPORAL_RECEPTACULUM.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<ContinuumMatrixStabilizerBlockEntity>> CONTINUUM_MATRIX_STABILIZER_ENTITY =
            BLOCK_ENTITIES_REGISTRY.register("continuum_matrix_stabilizer", () ->
                    BlockEntityType.Builder.m_155273_(ContinuumMatrixStabilizerBlockEntity::new, ModBlocks.CONTINUUM_MATRIX_STABILIZER.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<ContinuumMatrixSingularityBlockEntity>> CONTINUUM_MATRIX_SINGULARITY_ENTITY =
            BLOCK_ENTITIES_REGISTRY.register("continuum_matrix_singularity", () ->
                    BlockEntityType.Builder.m_155273_(ContinuumMatrixSingularityBlockEntity::new, ModBlocks.CONTINUUM_MATRIX_SINGULARITY.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<ItemPedestalBlockEntity>> ITEM_PEDESTAL_ENTITY =
            BLOCK_ENTITIES_REGISTRY.register("item_pedestal", () ->
                    BlockEntityType.Builder.m_155273_(ItemPedestalBlockEntity::new, ModBlocks.ITEM_PEDESTAL.get())
                            .m_58966_(null));
}
