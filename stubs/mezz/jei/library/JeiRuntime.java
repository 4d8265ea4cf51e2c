// Stand-in for JEI's runtime: runs the plugins' registration, lays each recipe out through a recording builder, draws it and collects slot tooltips.
package mezz.jei.library;

import com.mojang.logging.LogUtils;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource.DrawnModel;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import org.joml.Vector3f;
import org.slf4j.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final IFocusGroup NO_FOCUS = new IFocusGroup() {};
    private final List<IModPlugin> plugins;
    private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    private final List<String> errors = new ArrayList<>();

    private JeiRuntime(List<? extends IModPlugin> plugins) { this.plugins = List.copyOf(plugins); }

    // Runs registerCategories, registerRecipes, registerRecipeCatalysts on every plugin, in that order.
    public static JeiRuntime start(List<? extends IModPlugin> plugins) {
        JeiRuntime runtime = new JeiRuntime(plugins);
        runtime.callPlugins("registerCategories", p -> p.registerCategories(runtime));
        runtime.callPlugins("registerRecipes", p -> p.registerRecipes(runtime));
        runtime.callPlugins("registerRecipeCatalysts", p -> p.registerRecipeCatalysts(runtime));
        return runtime;
    }

    private void callPlugins(String phase, Consumer<IModPlugin> call) {
        for (IModPlugin plugin : plugins) {
            try {
                call.accept(plugin);
            } catch (RuntimeException | LinkageError e) {
                LOGGER.error("Caught an error from mod plugin: {} {}", plugin.getClass(), plugin.getPluginUid(), e);
                errors.add(phase + " " + plugin.getPluginUid() + ": " + e);
            }
        }
    }

    public List<String> errors() { return errors; }
    public List<IRecipeCategory<?>> categories() { return List.copyOf(categories.values()); }
    public List<ItemStack> catalysts(RecipeType<?> type) { return catalysts.getOrDefault(type, List.of()); }

    // Lays out (setRecipe, then background and draw) each registered recipe of the type, as JEI does when it shows them; drawn = GUI draws, then blocks/models sent to the client buffers.
    public List<LaidOutRecipe> recipes(RecipeType<?> type) {
        IRecipeCategory<?> category = categories.get(type);
        if (category == null) return List.of();
        return recipes.getOrDefault(type, List.of()).stream().map(r -> layOut(category, r)).toList();
    }

    @SuppressWarnings("unchecked")
    private <T> LaidOutRecipe layOut(IRecipeCategory<T> category, Object recipe) {
        List<Slot> slots = new ArrayList<>();
        GuiGraphics graphics = new GuiGraphics();
        List<String> drawn = new ArrayList<>();
        List<DrawnModel> models = Minecraft.getInstance().renderBuffers().bufferSource().models();
        int modelsBefore = models.size();
        String error = null;
        try {
            category.setRecipe((role, x, y) -> {
                Slot slot = new Slot(role, x, y);
                slots.add(slot);
                return slot;
            }, (T) recipe, NO_FOCUS);
            category.getBackground().draw(graphics);
            category.draw((T) recipe, () -> List.<IRecipeSlotView>copyOf(slots), graphics, 0, 0);
        } catch (RuntimeException | LinkageError | AssertionError e) {
            LOGGER.error("Error laying out recipe {} in {}", recipe, category.getRecipeType().getUid(), e);
            error = e.toString();
        }
        drawn.addAll(graphics.drawn());
        for (DrawnModel m : models.subList(modelsBefore, models.size())) {
            Vector3f t = m.pose().getTranslation(new Vector3f());
            drawn.add(m.label() + String.format(" at (%.1f, %.1f, %.1f)", t.x, t.y, t.z));
        }
        String id = recipe instanceof Recipe<?> r ? String.valueOf(r.getId()) : String.valueOf(recipe);
        return new LaidOutRecipe(id, recipe, List.copyOf(slots), drawn, error);
    }

    // Printable report: categories, catalysts, and each recipe's slots, tooltips and draw calls.
    public String describe() {
        StringBuilder sb = new StringBuilder();
        errors.forEach(e -> sb.append("error: ").append(e).append('\n'));
        if (categories.isEmpty()) sb.append("no JEI categories\n");
        for (IRecipeCategory<?> category : categories.values()) {
            RecipeType<?> type = category.getRecipeType();
            IDrawable bg = category.getBackground();
            sb.append("category ").append(type.getUid()).append(" \"").append(category.getTitle().getString())
                    .append("\" ").append(bg.getWidth()).append('x').append(bg.getHeight()).append('\n');
            if (category.getIcon() != null) {
                GuiGraphics icon = new GuiGraphics();
                category.getIcon().draw(icon);
                sb.append("  icon: ").append(String.join("; ", icon.drawn())).append('\n');
            }
            sb.append("  catalysts: ").append(catalysts(type).stream().map(JeiRuntime::stackName).toList()).append('\n');
            List<LaidOutRecipe> laidOut = recipes(type);
            sb.append("  recipes: ").append(laidOut.size()).append('\n');
            for (LaidOutRecipe recipe : laidOut) {
                sb.append("  recipe ").append(recipe.id()).append('\n');
                if (recipe.error() != null) sb.append("    error: ").append(recipe.error()).append('\n');
                for (Slot slot : recipe.slots()) {
                    sb.append("    ").append(slot).append('\n');
                    for (String line : slot.tooltipLines()) sb.append("      | ").append(line).append('\n');
                }
                recipe.drawn().forEach(d -> sb.append("    draw ").append(d).append('\n'));
            }
        }
        return sb.toString();
    }

    static String stackName(ItemStack stack) {
        return (stack.getCount() != 1 ? stack.getCount() + "x " : "") + stack.getItem() + (stack.hasTag() ? stack.getTag().toString() : "");
    }

    static String hoverName(ItemStack stack) {
        String key = stack.getItem() instanceof BlockItem b ? b.getBlock().getDescriptionId() : stack.getItem().getDescriptionId();
        String name = Language.get(key);
        return name.equals(key) ? String.valueOf(stack.getItem()) : name;
    }

    public record LaidOutRecipe(String id, Object recipe, List<Slot> slots, List<String> drawn, String error) {}

    public static final class Slot implements IRecipeSlotBuilder, IRecipeSlotView {
        private final RecipeIngredientRole role;
        private final int x, y;
        private final List<ItemStack> stacks = new ArrayList<>();
        private final List<IRecipeSlotTooltipCallback> callbacks = new ArrayList<>();

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            for (ItemStack s : ingredient.getItems()) addItemStack(s);
            return this;
        }

        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            if (!stack.isEmpty()) stacks.add(stack.copy());
            return this;
        }

        public IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback callback) {
            callbacks.add(callback);
            return this;
        }

        public RecipeIngredientRole getRole() { return role; }
        public int x() { return x; }
        public int y() { return y; }
        public List<ItemStack> stacks() { return List.copyOf(stacks); }

        // The tooltip as shown on hover (callbacks run now): the displayed stack's name, then the callbacks' edits; none for an empty slot.
        public List<Component> tooltip() {
            if (stacks.isEmpty()) return List.of();
            List<Component> tooltip = new ArrayList<>(List.of(Component.literal(hoverName(stacks.get(0)))));
            callbacks.forEach(c -> c.onTooltip(this, tooltip));
            return tooltip;
        }

        public List<String> tooltipLines() { return tooltip().stream().map(Component::getString).toList(); }

        @Override public String toString() { return role + " (" + x + ", " + y + "): " + String.join(", ", stacks.stream().map(JeiRuntime::stackName).toList()); }
    }

    @Override public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> c : recipeCategories) {
            if (categories.containsKey(c.getRecipeType())) throw new IllegalArgumentException("A RecipeCategory with uid " + c.getRecipeType().getUid() + " has already been registered");
            categories.put(c.getRecipeType(), c);
        }
    }

    @Override public IJeiHelpers getJeiHelpers() { return this; }
    @Override public IGuiHelper getGuiHelper() { return this; }

    @Override public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
        recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(list);
    }

    @Override public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> t : recipeTypes) catalysts.computeIfAbsent(t, k -> new ArrayList<>()).add(ingredient.copy());
    }

    @Override public IDrawableBuilder drawableBuilder(ResourceLocation texture, int u, int v, int width, int height) {
        return new IDrawableBuilder() {
            int texW = 256, texH = 256;

            public IDrawableBuilder setTextureSize(int w, int h) {
                texW = w;
                texH = h;
                return this;
            }

            public IDrawable build() {
                int tw = texW, th = texH;
                return drawable(width, height, (g, x, y) -> g.blit(texture, x, y, u, v, width, height, tw, th));
            }
        };
    }

    @Override public IDrawable createBlankDrawable(int width, int height) { return drawable(width, height, (g, x, y) -> {}); }

    @Override public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return drawable(16, 16, (g, x, y) -> {
            if (ingredient instanceof ItemStack stack) g.renderItem(stack, x, y);
        });
    }

    @Override public IDrawable createDrawableItemStack(ItemStack stack) { return createDrawableIngredient(VanillaTypes.ITEM_STACK, stack); }

    private interface Painter { void paint(GuiGraphics g, int x, int y); }

    private static IDrawable drawable(int width, int height, Painter painter) {
        return new IDrawable() {
            public int getWidth() { return width; }
            public int getHeight() { return height; }
            public void draw(GuiGraphics g, int x, int y) { painter.paint(g, x, y); }
        };
    }
}
