/*
 * Builds item models for five items: the time wand and three sceptrum tiers use item/handheld, and
 * the chromatic steel ingot uses item/generated, each with a single layer0 texture from the mod's
 * item folder.
 */
package net.bratetra.chrono.datagen.providers;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.bratetra.chrono.common.items.ModItems;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "chrono", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // The model name comes from the item's registry id, but the texture path is written out by
        // hand, so renaming an id moves the model file and leaves its texture reference unchanged.
        withExistingParent(ModItems.TIME_WAND.getId().m_135815_(), mcLoc("item/handheld"))
                .texture("layer0", modLoc("item/time_wand"));

        // The three tiers follow the same pattern: MK1, MK2 and MK3 map to speed_wand_1,
        // speed_wand_2 and speed_wand_3.
        withExistingParent(ModItems.SCEPTRUM_ACCELERATIONIS_MK1.getId().m_135815_(), mcLoc("item/handheld"))
                .texture("layer0", modLoc("item/speed_wand_1"));

        withExistingParent(ModItems.SCEPTRUM_ACCELERATIONIS_MK2.getId().m_135815_(), mcLoc("item/handheld"))
                .texture("layer0", modLoc("item/speed_wand_2"));

        withExistingParent(ModItems.SCEPTRUM_ACCELERATIONIS_MK3.getId().m_135815_(), mcLoc("item/handheld"))
                .texture("layer0", modLoc("item/speed_wand_3"));

        // The ingot uses item/generated instead of handheld, so it is held as a flat item rather
        // than angled like a tool.
        withExistingParent(ModItems.CHROMATIC_STEEL_INGOT.getId().m_135815_(), mcLoc("item/generated"))
                .texture("layer0", modLoc("item/chromatic_steel_ingot"));
    }
}
