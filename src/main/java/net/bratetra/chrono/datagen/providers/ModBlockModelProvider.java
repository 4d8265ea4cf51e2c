/*
 * Builds block models: a shared tinted chromacube model on the white texture, plus a lookup of an
 * existing vfx ring model.
 */
package net.bratetra.chrono.datagen.providers;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.generators.BlockModelBuilder;
import net.minecraftforge.client.model.generators.BlockModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModBlockModelProvider extends BlockModelProvider {

    public ModBlockModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "chrono", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        BlockModelBuilder tinted = withExistingParent("ambiguous_chromacube", "block/cube_all")
                .texture("all", "chrono:block/chromacube/white");

        // Every face gets tint index 0 and keeps pointing at the #all texture, so a color handler
        // can recolor the one white texture per block.
        tinted.element().allFaces((dir, name) -> name.tintindex(0).texture("#all"));

        getExistingFile(
                ResourceLocation.fromNamespaceAndPath("chrono", "vfx/vfx_ring_1")
        );
    }
}
