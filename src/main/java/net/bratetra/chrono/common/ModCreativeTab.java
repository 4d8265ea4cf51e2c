/*
 * Registers the mod's only creative tab through a deferred register. That register must be
 * attached to the mod event bus, or the tab never exists.
 */
package net.bratetra.chrono.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.bratetra.chrono.Chrono;
import net.bratetra.chrono.common.items.ModItems;

/**
 * One creative tab listing every item of the mod, in registration order.
 */
public class ModCreativeTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, Chrono.MOD_ID);

    /**
     * Contents come from ITEM_REGISTRY's entries each time the tab is built, so the block items
     * that ModBlocks places on that register show up too. The icon supplier is lazy, so TIME_WAND
     * only needs to be registered by the time the tab is first drawn.
     */
    public static final RegistryObject<CreativeModeTab> CHRONO_TAB = CREATIVE_MODE_TABS.register("chrono_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("creativetab.chrono_tab"))
                    .icon(() -> new ItemStack(ModItems.TIME_WAND.get()))
                    .displayItems((parameters, output) -> ModItems.ITEM_REGISTRY.getEntries()
                            .forEach(item -> output.accept(item.get())))
                    .build());
}
