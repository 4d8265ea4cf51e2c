/*
 * Generates recipe data for the chrono namespace: the overridden method builds each recipe in turn
 * and hands it to the writer consumer it receives, along with its ResourceLocation id. Three
 * builder kinds are used. Seven beacon enlightenment recipes turn one ingredient into one item.
 * Eight continuum matrix recipes combine a ring of ingredients with a catalyst and threshold
 * settings. Five vanilla shaped recipes lay items out on a three-row grid. Later recipes consume
 * outputs of earlier ones: the chromatic steel ingot comes from a beacon enlightenment recipe, and
 * it feeds the white chromacube, which in turn is the catalyst or ingredient for most of the rest.
 */
package net.bratetra.chrono.datagen.providers;

import java.util.function.Consumer;

import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;
import net.bratetra.chrono.common.blocks.ModBlocks;
import net.bratetra.chrono.common.items.ModItems;
import net.bratetra.chrono.common.recipes.builders.BeaconEnlightenmentRecipeBuilder;
import net.bratetra.chrono.common.recipes.builders.ContinuumMatrixRecipeBuilder;

/**
 * Subclassing RecipeProvider lets the vanilla data provider drive the override below with its own
 * writer; nothing in this class keeps state between calls.
 */
public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {
    /**
     * Only forwards the pack output to RecipeProvider, which decides where generated files are
     * written.
     */
    public ModRecipeProvider(PackOutput pOutput) {
        super(pOutput);
    }

    /**
     * Each statement is independent: it builds one recipe and passes it to writer with an id whose
     * path is a folder per builder kind plus a name, so every path must stay distinct or two
     * recipes would share one identity.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> writer) {
        // BeaconEnlightenmentRecipeBuilder takes the input Ingredient, the result item and a
        // count, which is 1 in all seven recipes here.
        new BeaconEnlightenmentRecipeBuilder(Ingredient.m_43929_(Items.f_42780_), Items.f_151079_, 1).m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "beacon_enlightenment/glow_berries"));
        // This is the only recipe in this file whose result is the chromatic steel ingot, which
        // the white chromacube and four of the shaped recipes below all require.
        new BeaconEnlightenmentRecipeBuilder(Ingredient.m_43929_(Items.f_42416_), ModItems.CHROMATIC_STEEL_INGOT.get(), 1).m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono","beacon_enlightenment/chromatic_steel"));
        new BeaconEnlightenmentRecipeBuilder(Ingredient.m_43929_(Items.f_42675_), Items.f_42620_, 1).m_126140_(writer,ResourceLocation.fromNamespaceAndPath("chrono", "beacon_enlightenment/potato"));
        new BeaconEnlightenmentRecipeBuilder(Ingredient.m_43929_(Items.f_42451_), Items.f_42525_, 1).m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "beacon_enlightenment/glowstone_dust"));
        new BeaconEnlightenmentRecipeBuilder(Ingredient.m_43929_(Items.f_42532_), Items.f_151056_, 1).m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono","beacon_enlightenment/glow_inc_sac"));
        new BeaconEnlightenmentRecipeBuilder(Ingredient.m_43929_(Items.f_42534_), Items.f_42695_, 1).m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "beacon_enlightenment/prismarine_shard"));
        new BeaconEnlightenmentRecipeBuilder(Ingredient.m_43929_(Items.f_42735_), Items.f_42612_, 1).m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "beacon_enlightenment/experience_bottle"));

        // Eight ingredient slots alternate between Items.f_41913_ and chromatic steel, four of
        // each. No beacon ray is needed, synergism starts at 10 while entropy and momentum start
        // at 0, and every pair passed to these three setters in this file has Long.MAX_VALUE as
        // its second value. consumeCatalyst(false) means the Items.f_41852_ catalyst stays put
        // when the recipe runs.
        new ContinuumMatrixRecipeBuilder(ModBlocks.WHITE_CHROMACUBE_BLOCK_ITEM.get().m_7968_())
                .addIngredient(Ingredient.m_43929_(Items.f_41913_))
                .addIngredient(Ingredient.m_43929_(ModItems.CHROMATIC_STEEL_INGOT.get()))
                .addIngredient(Ingredient.m_43929_(Items.f_41913_))
                .addIngredient(Ingredient.m_43929_(ModItems.CHROMATIC_STEEL_INGOT.get()))
                .addIngredient(Ingredient.m_43929_(Items.f_41913_))
                .addIngredient(Ingredient.m_43929_(ModItems.CHROMATIC_STEEL_INGOT.get()))
                .addIngredient(Ingredient.m_43929_(Items.f_41913_))
                .addIngredient(Ingredient.m_43929_(ModItems.CHROMATIC_STEEL_INGOT.get()))
                .requiresBeaconRay(false)
                .synergism(10, Long.MAX_VALUE)
                .entropy(0, Long.MAX_VALUE)
                .momentum(0, Long.MAX_VALUE)
                .consumeCatalyst(false)
                .setCatalyst(Ingredient.m_43929_(Items.f_41852_))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "continuum_matrix/white_chromacube"));

        // Green through purple share one shape: two ingredients alternating over eight slots, the
        // same thresholds as white, and a white chromacube catalyst that is consumed. Each of
        // these colored cubes therefore costs one white cube on top of its ingredients.
        new ContinuumMatrixRecipeBuilder(ModBlocks.GREEN_CHROMACUBE_BLOCK_ITEM.get().m_7968_())
                .addIngredient(Ingredient.m_43929_(Items.f_42355_))
                .addIngredient(Ingredient.m_43929_(Items.f_271133_))
                .addIngredient(Ingredient.m_43929_(Items.f_42355_))
                .addIngredient(Ingredient.m_43929_(Items.f_271133_))
                .addIngredient(Ingredient.m_43929_(Items.f_42355_))
                .addIngredient(Ingredient.m_43929_(Items.f_271133_))
                .addIngredient(Ingredient.m_43929_(Items.f_42355_))
                .addIngredient(Ingredient.m_43929_(Items.f_271133_))
                .requiresBeaconRay(false)
                .synergism(10, Long.MAX_VALUE)
                .entropy(0, Long.MAX_VALUE)
                .momentum(0, Long.MAX_VALUE)
                .consumeCatalyst(true)
                .setCatalyst(Ingredient.m_43929_(ModBlocks.WHITE_CHROMACUBE.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "continuum_matrix/green_chromacube"));

        // Same layout as green, alternating Items.f_42716_ and Items.f_41959_, consuming one white
        // chromacube as catalyst.
        new ContinuumMatrixRecipeBuilder(ModBlocks.BLUE_CHROMACUBE_BLOCK_ITEM.get().m_7968_())
                .addIngredient(Ingredient.m_43929_(Items.f_42716_))
                .addIngredient(Ingredient.m_43929_(Items.f_41959_))
                .addIngredient(Ingredient.m_43929_(Items.f_42716_))
                .addIngredient(Ingredient.m_43929_(Items.f_41959_))
                .addIngredient(Ingredient.m_43929_(Items.f_42716_))
                .addIngredient(Ingredient.m_43929_(Items.f_41959_))
                .addIngredient(Ingredient.m_43929_(Items.f_42716_))
                .addIngredient(Ingredient.m_43929_(Items.f_41959_))
                .requiresBeaconRay(false)
                .synergism(10, Long.MAX_VALUE)
                .entropy(0, Long.MAX_VALUE)
                .momentum(0, Long.MAX_VALUE)
                .consumeCatalyst(true)
                .setCatalyst(Ingredient.m_43929_(ModBlocks.WHITE_CHROMACUBE.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "continuum_matrix/blue_chromacube"));

        // Alternates an ingredient built from ItemTags.f_13158_ with Items.f_42322_. This is the
        // only ingredient in this file taken from a tag rather than a single item, so any item in
        // that tag can fill those four slots.
        new ContinuumMatrixRecipeBuilder(ModBlocks.GRAY_CHROMACUBE_BLOCK_ITEM.get().m_7968_())
                .addIngredient(Ingredient.m_204132_(ItemTags.f_13158_))
                .addIngredient(Ingredient.m_43929_(Items.f_42322_))
                .addIngredient(Ingredient.m_204132_(ItemTags.f_13158_))
                .addIngredient(Ingredient.m_43929_(Items.f_42322_))
                .addIngredient(Ingredient.m_204132_(ItemTags.f_13158_))
                .addIngredient(Ingredient.m_43929_(Items.f_42322_))
                .addIngredient(Ingredient.m_204132_(ItemTags.f_13158_))
                .addIngredient(Ingredient.m_43929_(Items.f_42322_))
                .requiresBeaconRay(false)
                .synergism(10, Long.MAX_VALUE)
                .entropy(0, Long.MAX_VALUE)
                .momentum(0, Long.MAX_VALUE)
                .consumeCatalyst(true)
                .setCatalyst(Ingredient.m_43929_(ModBlocks.WHITE_CHROMACUBE.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono",  "continuum_matrix/gray_chromacube"));

        // Same layout as green, alternating Items.f_42784_ and Items.f_41912_, with the white
        // chromacube consumed.
        new ContinuumMatrixRecipeBuilder(ModBlocks.YELLOW_CHROMACUBE_BLOCK_ITEM.get().m_7968_())
                .addIngredient(Ingredient.m_43929_(Items.f_42784_))
                .addIngredient(Ingredient.m_43929_(Items.f_41912_))
                .addIngredient(Ingredient.m_43929_(Items.f_42784_))
                .addIngredient(Ingredient.m_43929_(Items.f_41912_))
                .addIngredient(Ingredient.m_43929_(Items.f_42784_))
                .addIngredient(Ingredient.m_43929_(Items.f_41912_))
                .addIngredient(Ingredient.m_43929_(Items.f_42784_))
                .addIngredient(Ingredient.m_43929_(Items.f_41912_))
                .requiresBeaconRay(false)
                .synergism(10, Long.MAX_VALUE)
                .entropy(0, Long.MAX_VALUE)
                .momentum(0, Long.MAX_VALUE)
                .consumeCatalyst(true)
                .setCatalyst(Ingredient.m_43929_(ModBlocks.WHITE_CHROMACUBE.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono",  "continuum_matrix/yellow_chromacube"));

        // Same layout as green, alternating Items.f_42023_ and Items.f_42451_. Items.f_42451_ is
        // also the input of the glowstone_dust beacon enlightenment recipe above.
        new ContinuumMatrixRecipeBuilder(ModBlocks.RED_CHROMACUBE_BLOCK_ITEM.get().m_7968_())
                .addIngredient(Ingredient.m_43929_(Items.f_42023_))
                .addIngredient(Ingredient.m_43929_(Items.f_42451_))
                .addIngredient(Ingredient.m_43929_(Items.f_42023_))
                .addIngredient(Ingredient.m_43929_(Items.f_42451_))
                .addIngredient(Ingredient.m_43929_(Items.f_42023_))
                .addIngredient(Ingredient.m_43929_(Items.f_42451_))
                .addIngredient(Ingredient.m_43929_(Items.f_42023_))
                .addIngredient(Ingredient.m_43929_(Items.f_42451_))
                .requiresBeaconRay(false)
                .synergism(10, Long.MAX_VALUE)
                .entropy(0, Long.MAX_VALUE)
                .momentum(0, Long.MAX_VALUE)
                .consumeCatalyst(true)
                .setCatalyst(Ingredient.m_43929_(ModBlocks.WHITE_CHROMACUBE.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "continuum_matrix/red_chromacube"));

        // Same layout as green, alternating Items.f_42735_ and Items.f_42003_. Items.f_42735_ is
        // also the input of the experience_bottle beacon enlightenment recipe.
        new ContinuumMatrixRecipeBuilder(ModBlocks.PURPLE_CHROMACUBE_BLOCK_ITEM.get().m_7968_())
                .addIngredient(Ingredient.m_43929_(Items.f_42735_))
                .addIngredient(Ingredient.m_43929_(Items.f_42003_))
                .addIngredient(Ingredient.m_43929_(Items.f_42735_))
                .addIngredient(Ingredient.m_43929_(Items.f_42003_))
                .addIngredient(Ingredient.m_43929_(Items.f_42735_))
                .addIngredient(Ingredient.m_43929_(Items.f_42003_))
                .addIngredient(Ingredient.m_43929_(Items.f_42735_))
                .addIngredient(Ingredient.m_43929_(Items.f_42003_))
                .requiresBeaconRay(false)
                .synergism(10, Long.MAX_VALUE)
                .entropy(0, Long.MAX_VALUE)
                .momentum(0, Long.MAX_VALUE)
                .consumeCatalyst(true)
                .setCatalyst(Ingredient.m_43929_(ModBlocks.WHITE_CHROMACUBE.get()))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "continuum_matrix/purple_chromacube"));

        // Uses six distinct ingredients, one each of the white, blue, red, green, yellow and
        // purple chromacubes, so gray is not part of it. It is the only continuum matrix recipe
        // here that needs the beacon ray, raises all three thresholds to 512, and sets
        // timeFluxCost, at 1_000_000. Its Items.f_42104_ catalyst is not consumed.
        new ContinuumMatrixRecipeBuilder(ModBlocks.PINK_CHROMACUBE_BLOCK_ITEM.get().m_7968_())
                .addIngredient(Ingredient.m_43929_(ModBlocks.WHITE_CHROMACUBE.get()))
                .addIngredient(Ingredient.m_43929_(ModBlocks.BLUE_CHROMACUBE.get()))
                .addIngredient(Ingredient.m_43929_(ModBlocks.RED_CHROMACUBE.get()))
                .addIngredient(Ingredient.m_43929_(ModBlocks.GREEN_CHROMACUBE.get()))
                .addIngredient(Ingredient.m_43929_(ModBlocks.YELLOW_CHROMACUBE.get()))
                .addIngredient(Ingredient.m_43929_(ModBlocks.PURPLE_CHROMACUBE.get()))
                .requiresBeaconRay(true)
                .synergism(512, Long.MAX_VALUE)
                .entropy(512, Long.MAX_VALUE)
                .momentum(512, Long.MAX_VALUE)
                .consumeCatalyst(false)
                .timeFluxCost(1_000_000)
                .setCatalyst(Ingredient.m_43929_(Items.f_42104_))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "continuum_matrix/pink_chromacube"));

        // Each string passed to m_126130_ is one three-character grid row, and each char used in
        // the rows is bound to an item by m_126127_. Here eight chromatic steel ingots ring a
        // single Items.f_42729_ in the centre.
        new ShapedRecipeBuilder(RecipeCategory.MISC, ModBlocks.TEMPORAL_ABSORBER_BLOCK_ITEM.get(), 1)
                .m_126130_("XXX")
                .m_126130_("XAX")
                .m_126130_("XXX")
                .m_126127_('X', ModItems.CHROMATIC_STEEL_INGOT.get())
                .m_126127_('A', Items.f_42729_)
                .m_126132_("has_anything_in_inventory_lol", m_126011_(ItemPredicate.f_45028_))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "shaped/temporal_absorber"));

        // The pattern is a diagonal: Items.f_151086_ in the top-right corner, then Items.f_42417_
        // in the centre and bottom-left. Spaces leave those cells empty.
        new ShapedRecipeBuilder(RecipeCategory.MISC, ModItems.TIME_WAND.get(), 1)
                .m_126130_("  X")
                .m_126130_(" A ")
                .m_126130_("A  ")
                .m_126127_('X', Items.f_151086_)
                .m_126127_('A', Items.f_42417_)
                .m_126132_("has_anything_in_inventory_lol", m_126011_(ItemPredicate.f_45028_))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "shaped/time_wand"));

        // Same ring layout as the temporal absorber, with eight chromatic steel ingots around
        // Items.f_42686_.
        new ShapedRecipeBuilder(RecipeCategory.MISC, ModBlocks.CONTINUUM_MATRIX_SINGULARITY_BLOCK_ITEM.get(), 1)
                .m_126130_("SSS")
                .m_126130_("SXS")
                .m_126130_("SSS")
                .m_126127_('S', ModItems.CHROMATIC_STEEL_INGOT.get())
                .m_126127_('X', Items.f_42686_)
                .m_126132_("has_anything_in_inventory_lol", m_126011_(ItemPredicate.f_45028_))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "shaped/continuum_matrix_singularity"));

        // Yields 4 per craft. The white chromacube sits in the top centre above one steel ingot,
        // with a full row of three ingots below, so one craft uses four ingots and one cube.
        new ShapedRecipeBuilder(RecipeCategory.MISC, ModBlocks.CHRONON_RECEPTOR.get(), 4)
                .m_126130_(" X ")
                .m_126130_(" S ")
                .m_126130_("SSS")
                .m_126127_('S', ModItems.CHROMATIC_STEEL_INGOT.get())
                .m_126127_('X', ModBlocks.WHITE_CHROMACUBE_BLOCK_ITEM.get())
                .m_126132_("has_anything_in_inventory_lol", m_126011_(ItemPredicate.f_45028_))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "shaped/chronon_receptor"));

        // Also yields 4. It differs from the receptor only in its top row, where steel flanks the
        // white chromacube, so one craft uses six ingots and one cube.
        new ShapedRecipeBuilder(RecipeCategory.MISC, ModBlocks.CHRONON_EMITTER_BLOCK_ITEM.get(), 4)
                .m_126130_("SXS")
                .m_126130_(" S ")
                .m_126130_("SSS")
                .m_126127_('S', ModItems.CHROMATIC_STEEL_INGOT.get())
                .m_126127_('X', ModBlocks.WHITE_CHROMACUBE_BLOCK_ITEM.get())
                .m_126132_("has_anything_in_inventory_lol", m_126011_(ItemPredicate.f_45028_))
                .m_126140_(writer, ResourceLocation.fromNamespaceAndPath("chrono", "shaped/chronon_emitter"));
    }
}
