package net.bratetra.chrono.compat.jei;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.bratetra.chrono.ChronoConfig;
import net.bratetra.chrono.common.blocks.ModBlocks;
import net.bratetra.chrono.common.recipes.ContinuumMatrixRecipe;
import net.bratetra.chrono.helper.ChronoHelpers;

/**
 * JEI category for continuum matrix recipes. Ingredients sit on a circle of radius 48 with the
 * output at its centre, and a requirements row runs along the bottom.
 */
public class ContinuumMatrixCategory implements IRecipeCategory<ContinuumMatrixRecipe> {
    public static final RecipeType<ContinuumMatrixRecipe> TYPE = RecipeType.create("chrono", "continuum_matrix", ContinuumMatrixRecipe.class);

    public final IDrawable background;
    public final IDrawable icon;

    public final IDrawable itemPedestalDrawable;
    public final IDrawable graphicDrawable;

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("chrono", "textures/gui/jei/continuum_matrix.png");

    public ContinuumMatrixCategory(IGuiHelper helper) {
        background = helper.createBlankDrawable(128, 160);
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, ModBlocks.CONTINUUM_MATRIX_SINGULARITY_BLOCK_ITEM.get().m_7968_());

        itemPedestalDrawable = helper.createDrawableItemStack(ModBlocks.ITEM_PEDESTAL_BLOCK_ITEM.get().m_7968_());
        graphicDrawable = helper.drawableBuilder(TEXTURE, 0, 0, 128, 128).setTextureSize(128, 128).build();
    }

    @Override
    public RecipeType<ContinuumMatrixRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("jei_category.chrono.continuum_matrix");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ContinuumMatrixRecipe recipe, IFocusGroup iFocusGroup) {
        // The output is resolved from the client level. Without a level, no slots are added at all
        // and the recipe shows empty.
        if (Minecraft.m_91087_().f_91073_ == null) return;

        int size = recipe.m_7527_().size();
        int x = 56;
        int y = 48;

        // With 4 ingredients the angles are 90, 180, 270 and 360 degrees, giving slots at (56, 0),
        // (8, 48), (56, 96) and (104, 48). This runs counterclockwise from the top because y
        // subtracts the sine. With 0 ingredients the loop never runs, so the division by zero is
        // never used.
        for (int i = 0; i < size; i++) {
            // ingredients evenly spaced on a circle, starting at the top
            double angle = Math.toRadians(360.0 / size * i + 90);
            // The int casts truncate toward zero. cos(90 degrees) comes out as about 6e-17 and
            // becomes exactly 0.
            builder.addSlot(RecipeIngredientRole.INPUT, x + (int) (Math.cos(angle) * 48.0), y - (int) (Math.sin(angle) * 48.0))
                    .addIngredients(recipe.m_7527_().get(i));
        }

        // The output sits 6 px below the circle centre, at (56, 54).
        builder.addSlot(RecipeIngredientRole.OUTPUT, x, y + 6)
                .addItemStack(recipe.m_8043_(Minecraft.m_91087_().f_91073_.m_9598_()));

        // Long.MIN_VALUE and Long.MAX_VALUE mean no bound on that side. A stat counts as required
        // when either of its bounds is set.
        boolean requiresSynergism = recipe.getMinSynergism() != Long.MIN_VALUE || recipe.getMaxSynergism() != Long.MAX_VALUE;
        boolean requiresEntropy = recipe.getMinEntropy() != Long.MIN_VALUE || recipe.getMaxEntropy() != Long.MAX_VALUE;
        boolean requiresMomentum = recipe.getMinMomentum() != Long.MIN_VALUE || recipe.getMaxMomentum() != Long.MAX_VALUE;
        boolean requiresPerplexity = recipe.getMinPerplexity() != Long.MIN_VALUE || recipe.getMaxPerplexity() != Long.MAX_VALUE;

        boolean requiresTimeflux = recipe.getTimeFluxCost() != 0;
        boolean requirements = requiresSynergism || requiresEntropy || requiresMomentum || requiresPerplexity || recipe.requiresBeaconRay() || requiresTimeflux;

        // The row at y 142 lies below the 128-tall texture and inside the 160-tall background.
        var rb = new ChronoRequirementsBar(4, 142, 24);

        // Row positions come from rb as each slot is added, so reordering these blocks reorders
        // the row.
        if (requirements) {
            {
                builder.addSlot(RecipeIngredientRole.RENDER_ONLY, rb.nextElement(), rb.getY())
                        .addItemStack(Items.f_220211_.m_7968_())
                        .addTooltipCallback((recipeSlotView, tooltip) -> {
                            // Clearing removes the item's own tooltip, so only the requirement
                            // lines show.
                            tooltip.clear();

                            tooltip.add(Component.m_237115_("jei.chrono.matrix_requirements").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
                            tooltip.add(Component.m_237113_(""));

                            if (requiresSynergism) {
                                tooltip.add(Component.m_237115_("jei.chrono.synergism")
                                        .m_130946_(" ")
                                        .m_130946_((recipe.getMinSynergism() != Long.MIN_VALUE) ? "Min: " + ChronoHelpers.formattedNumber(recipe.getMinSynergism()) : "")
                                        .m_130946_((recipe.getMaxSynergism() != Long.MAX_VALUE) ? " Max: " + ChronoHelpers.formattedNumber(recipe.getMaxSynergism()) : "")
                                        .m_130940_(ChatFormatting.AQUA));
                            }
                            if (requiresEntropy) {
                                tooltip.add(Component.m_237115_("jei.chrono.entropy").m_130946_(" ")
                                        .m_130946_((recipe.getMinEntropy() != Long.MIN_VALUE) ? "Min: " + ChronoHelpers.formattedNumber(recipe.getMinEntropy()) : "")
                                        .m_130946_((recipe.getMaxEntropy() != Long.MAX_VALUE) ? " Max: " + ChronoHelpers.formattedNumber(recipe.getMaxEntropy()) : "")
                                        .m_130940_(ChatFormatting.RED));
                            }
                            if (requiresMomentum) {
                                tooltip.add(Component.m_237115_("jei.chrono.momentum").m_130946_(" ")
                                        .m_130946_((recipe.getMinMomentum() != Long.MIN_VALUE) ? "Min: " + ChronoHelpers.formattedNumber(recipe.getMinMomentum()) : "")
                                        .m_130946_((recipe.getMaxMomentum() != Long.MAX_VALUE) ? " Max: " + ChronoHelpers.formattedNumber(recipe.getMaxMomentum()) : "")
                                        .m_130940_(ChatFormatting.GREEN));
                            }
                            if (requiresPerplexity) {
                                tooltip.add(Component.m_237115_("jei.chrono.perplexity").m_130946_(" ")
                                        .m_130946_((recipe.getMinPerplexity() != Long.MIN_VALUE) ? "Min: " + ChronoHelpers.formattedNumber(recipe.getMinPerplexity()) : "")
                                        .m_130946_((recipe.getMaxPerplexity() != Long.MAX_VALUE) ? " Max: " + ChronoHelpers.formattedNumber(recipe.getMaxPerplexity()) : "")
                                        .m_130940_(ChatFormatting.LIGHT_PURPLE));
                            }
                        });
            }
        }
        if (recipe.requiresBeaconRay()) {
            builder.addSlot(RecipeIngredientRole.RENDER_ONLY, rb.nextElement(), rb.getY())
                    .addItemStack(Items.f_42065_.m_7968_())
                    .addTooltipCallback((recipeSlotView, tooltip) -> {
                        tooltip.clear();
                        tooltip.add(Component.m_237115_("jei.chrono.beacon_requirement").m_130944_(ChatFormatting.GOLD, ChatFormatting.RED));
                    });
        }
        if (!recipe.getCatalyst().m_43947_()) {
            builder.addSlot(RecipeIngredientRole.INPUT, rb.nextElement(), rb.getY())
                    .addIngredients(recipe.getCatalyst())
                    .addTooltipCallback((recipeSlotView, tooltip) -> {
                        // There is no clear here, so the catalyst's normal item tooltip stays
                        // and these two lines are appended to it.
                        tooltip.add(Component.m_237115_("jei.chrono.catalyst_info"));
                        tooltip.add(recipe.shouldConsumeCatalyst()
                                ? Component.m_237115_("jei.chrono.consumes_catalyst").m_130940_(ChatFormatting.RED)
                                : Component.m_237115_("jei.chrono.doesnt_consume_catalyst").m_130940_(ChatFormatting.GREEN));
                    });
        }
        if (recipe.getTimeFluxCost() != 0) {
            builder.addSlot(RecipeIngredientRole.INPUT, rb.nextElement(), rb.getY())
                    .addIngredients(Ingredient.m_43929_(Items.f_151049_))
                    .addTooltipCallback((recipeSlotView, tooltip) -> {
                        tooltip.clear();

                        tooltip.add(Component.m_237115_("jei.chrono.time_flux_requirement").m_130944_(ChatFormatting.BOLD, ChatFormatting.LIGHT_PURPLE));
                        // Shows the raw cost first, then the formatted form in brackets.
                        tooltip.add(Component.m_237113_(String.valueOf(recipe.getTimeFluxCost()) + " [" + ChronoHelpers.formattedNumber(recipe.getTimeFluxCost()) + "]").m_130940_(ChatFormatting.LIGHT_PURPLE));

                        // This config value is read when the tooltip is shown, not when the
                        // recipe is laid out.
                        if (ChronoConfig.matrixConsumesAllTimeFlux) {
                            tooltip.add(Component.m_237115_("jei.chrono.all_time_flux_consumed").m_130940_(ChatFormatting.RED));
                        }
                    });
        }
    }

    @Override
    public void draw(ContinuumMatrixRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        int size = recipe.m_7527_().size();
        int pedestalCenterX = 56;
        // The pedestal y is 12 px below the slot circle's y of 48, so each pedestal is drawn under
        // its ingredient slot on the same angles.
        int pedestalCenterY = 60;

        // The texture is drawn first, so the pedestals appear on top of it.
        graphicDrawable.draw(guiGraphics, 0, 0);

        for (int i = 0; i < size; i++) {
            // pedestals on the same circle as the ingredient slots
            double angle = Math.toRadians(360.0 / size * i + 90);
            itemPedestalDrawable.draw(guiGraphics, pedestalCenterX + (int) (Math.cos(angle) * 48.0), pedestalCenterY - (int)(Math.sin(angle) * 48.0));
        }
    }
}
