/*
 * Declares the mod's own items in a deferred register under the mod id. Each supplier runs only
 * when the register has been attached to the mod bus and Forge fires item registration, so calling
 * get() on a RegistryObject earlier fails. The three sceptre tiers share one class and differ only
 * in which config power value their supplier reads.
 */
package net.bratetra.chrono.common.items;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.bratetra.chrono.Chrono;
import net.bratetra.chrono.ChronoConfig;

/**
 * The mod's items. The block items are added to the same register by ModBlocks.
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEM_REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, Chrono.MOD_ID);

    /**
     * A single-item stack, because the wand keeps its saved receptor position in the stack's NBT.
     */
    public static final RegistryObject<Item> TIME_WAND = ITEM_REGISTRY.register("time_wand",
            () -> new TimeWandItem(new Item.Properties().stacksTo(1)));

    // The power is read from the config on every use, so a reload takes effect at once.
    public static final RegistryObject<Item> SCEPTRUM_ACCELERATIONIS_MK1 = ITEM_REGISTRY.register("sceptrum_accelerationis_mk1",
            () -> new SceptrumAccelerationisItem(new Item.Properties().stacksTo(1), () -> ChronoConfig.sceptrumAccelerationisMk1Power));
    public static final RegistryObject<Item> SCEPTRUM_ACCELERATIONIS_MK2 = ITEM_REGISTRY.register("sceptrum_accelerationis_mk2",
            () -> new SceptrumAccelerationisItem(new Item.Properties().stacksTo(1), () -> ChronoConfig.sceptrumAccelerationisMk2Power));
    public static final RegistryObject<Item> SCEPTRUM_ACCELERATIONIS_MK3 = ITEM_REGISTRY.register("sceptrum_accelerationis_mk3",
            () -> new SceptrumAccelerationisItem(new Item.Properties().stacksTo(1), () -> ChronoConfig.sceptrumAccelerationisMk3Power));

    /**
     * A plain crafting material with default properties and no behaviour of its own.
     */
    public static final RegistryObject<Item> CHROMATIC_STEEL_INGOT = ITEM_REGISTRY.register("chromatic_steel_ingot",
            () -> new Item(new Item.Properties()));
}
