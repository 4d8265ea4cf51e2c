package net.bratetra.chrono.compat.jei;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.bratetra.chrono.common.recipes.BeaconEnlightenmentRecipe;

import org.jetbrains.annotations.NotNull;

/**
 * JEI category for beacon enlightenment recipes. It lays out a 120x60 area with a texture, one
 * input slot at (10, 7), one output slot at (90, 7), and a small 3D render of one block over a 3x3
 * base.
 */
public class BeaconTradingCategory implements IRecipeCategory<BeaconEnlightenmentRecipe> {
    public static final RecipeType<BeaconEnlightenmentRecipe> TYPE = RecipeType.create("chrono", "beacon_enlightenment", BeaconEnlightenmentRecipe.class);
    private final IDrawable background;
    private final IDrawable icon;

    private final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("chrono", "textures/gui/jei/beacon_trading.png");
    private final IDrawable graphicDrawable;

    public BeaconTradingCategory(IGuiHelper helper) {
        // The texture size equals the drawn region, so the whole 120x60 image maps onto the
        // category area one to one.
        graphicDrawable = helper.drawableBuilder(TEXTURE, 0, 0, 120, 60)
                .setTextureSize(120, 60).build();
        this.background = helper.createBlankDrawable(120, 60);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Items.f_42065_));
    }


    @Override
    public RecipeType<BeaconEnlightenmentRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public @NotNull Component getTitle() {
        return Component.m_237115_("jei_category.chrono.beacon_enlightenment");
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
    public void setRecipe(IRecipeLayoutBuilder builder, BeaconEnlightenmentRecipe recipe, IFocusGroup focuses) {
        // Only the first ingredient is shown. A recipe with no ingredients makes get(0) throw
        // here.
        builder.addSlot(RecipeIngredientRole.INPUT, 10, 7)
                .addIngredients(recipe.m_7527_().get(0));
        // The output is resolved from the client level, so a level must be loaded when JEI lays
        // out this recipe.
        assert Minecraft.m_91087_().f_91073_ != null;
        builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 7)
                .addItemStack(recipe.m_8043_(Minecraft.m_91087_().f_91073_.m_9598_()));
    }

    @Override
    public void draw(BeaconEnlightenmentRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        guiGraphics.m_280168_();

        graphicDrawable.draw(guiGraphics);

        renderBeacon(guiGraphics);
    }

    private void renderBeacon(GuiGraphics guiGraphics) {
        PoseStack poseStack = guiGraphics.m_280168_();
        Minecraft instance = Minecraft.m_91087_();

        // Offsets place the render inside the 120x60 area. The scale is also the step between
        // blocks, so base blocks sit 15 apart.
        int xOff = -32;
        int yOff = 15;
        int zOff = 100;
        int scale = 15;

        //render the top block
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252495_.m_252977_(20));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(45));

        // The top block sits at y = yOff - scale = 0, one step above the base layer at y = 15. It
        // is centred over the middle base block at x -32, z 100.
        poseStack.m_252880_(xOff, yOff - scale, zOff);
        poseStack.m_85841_(scale, -scale, scale);
        instance.m_91289_().m_110912_(
                Blocks.f_50273_.m_49966_(),
                poseStack,
                instance.m_91269_().m_110104_(),
                0xF000F0,
                OverlayTexture.f_118083_
        );

        poseStack.m_85849_();

        //render the 3x3 base layer
        for (int i = -1; i < 2; i++) {
            for (int j = -1; j < 2; j++) {
                poseStack.m_85836_();

                // These are the same two rotations as the top block, applied before the offset, so
                // both layers are positioned in one rotated frame and line up.
                poseStack.m_252781_(Axis.f_252495_.m_252977_(20));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(45));

                poseStack.m_252880_(i * scale + xOff, yOff, j * scale + zOff);
                poseStack.m_85841_(scale, -scale, scale);
                instance.m_91289_().m_110912_(
                        Blocks.f_50075_.m_49966_(),
                        poseStack,
                        instance.m_91269_().m_110104_(),
                        0xF000F0,
                        OverlayTexture.f_118083_
                );

                poseStack.m_85849_();
            }
        }
    }
}
