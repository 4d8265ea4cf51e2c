// Stand-in for JEI's runtime: runs the plugins' registration, then lays out, draws and explains each recipe.
package mezz.jei.library;

import java.util.*;
import java.util.function.Consumer;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.helpers.*;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public final class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    private static final org.slf4j.Logger LOG = com.mojang.logging.LogUtils.getLogger();
    private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();
    private final Map<RecipeType<?>, List<ItemStack>> catalysts = new HashMap<>();
    private final List<String> errors = new ArrayList<>();

    /**
     * Only the category, recipe and catalyst phases run, in that order; real JEI also calls other
     * plugin hooks, such as subtype and GUI handler registration and onRuntimeAvailable.
     */
    public static JeiRuntime start(List<? extends IModPlugin> plugins) {
        JeiRuntime rt = new JeiRuntime();
        rt.call(plugins, "registerCategories", p -> p.registerCategories(rt));
        rt.call(plugins, "registerRecipes", p -> p.registerRecipes(rt));
        rt.call(plugins, "registerRecipeCatalysts", p -> p.registerRecipeCatalysts(rt));
        return rt;
    }

    private void call(List<? extends IModPlugin> plugins, String phase, Consumer<IModPlugin> c) {
        for (var p : plugins) try { c.accept(p); } catch (RuntimeException | LinkageError e) {
            LOG.error("Caught an error from mod plugin: {} {}", p.getClass(), p.getPluginUid(), e);
            errors.add(phase + " " + p.getPluginUid() + ": " + e);
        }
    }

    public List<IRecipeCategory<?>> categories() { return List.copyOf(categories.values()); }
    public List<ItemStack> catalysts(RecipeType<?> type) { return catalysts.getOrDefault(type, List.of()); }
    public List<LaidOutRecipe> recipes(RecipeType<?> type) {
        var c = categories.get(type);
        return c == null ? List.of() : recipes.getOrDefault(type, List.of()).stream().map(r -> layOut(c, r)).toList();
    }

    // As JEI shows it: setRecipe, background, draw; drawn = GUI draws, then models sent to the client's buffers meanwhile.
    @SuppressWarnings("unchecked")
    private <T> LaidOutRecipe layOut(IRecipeCategory<T> c, Object recipe) {
        List<Slot> slots = new ArrayList<>();
        var g = new GuiGraphics();
        var models = net.minecraft.client.Minecraft.getInstance().renderBuffers().bufferSource().models();
        int n = models.size();
        String error = null;
        try {
            // The focus group is always empty here, whereas JEI passes the focus the player looked
            // up, such as an item whose uses are shown.
            c.setRecipe((role, x, y) -> { var s = new Slot(role, x, y, new ArrayList<>(), new ArrayList<>()); slots.add(s); return s; }, (T) recipe, new IFocusGroup() {});
            c.getBackground().draw(g);
            c.draw((T) recipe, new IRecipeSlotsView() {}, g, 0, 0);
        } catch (RuntimeException | LinkageError | AssertionError e) {
            LOG.error("Error laying out recipe {} in {}", recipe, c.getRecipeType().getUid(), e);
            error = e.toString();
        }
        List<String> drawn = new ArrayList<>(g.drawn());
        models.subList(n, models.size()).forEach(m -> drawn.add(m.label() + " at (%.1f, %.1f, %.1f)".formatted(m.pose().m30(), m.pose().m31(), m.pose().m32())));
        return new LaidOutRecipe(recipe instanceof Recipe<?> r ? "" + r.getId() : "" + recipe, recipe, slots, drawn, error);
    }

    public String describe() {
        var sb = new StringBuilder();
        errors.forEach(e -> sb.append("error: " + e + "\n"));
        if (categories.isEmpty()) sb.append("no JEI categories\n");
        for (var c : categories.values()) {
            var type = c.getRecipeType();
            var icon = new GuiGraphics();
            if (c.getIcon() != null) c.getIcon().draw(icon);
            var laidOut = recipes(type);
            sb.append("category %s \"%s\" %dx%d\n".formatted(type.getUid(), c.getTitle().getString(), c.getBackground().getWidth(), c.getBackground().getHeight()));
            if (c.getIcon() != null) sb.append("  icon: " + String.join("; ", icon.drawn()) + "\n");
            sb.append("  catalysts: " + catalysts(type).stream().map(JeiRuntime::name).toList() + "\n  recipes: " + laidOut.size() + "\n");
            for (var r : laidOut) {
                sb.append("  recipe " + r.id() + "\n" + (r.error() == null ? "" : "    error: " + r.error() + "\n"));
                for (var s : r.slots()) {
                    sb.append("    " + s + "\n");
                    s.tooltipLines().forEach(l -> sb.append("      | " + l + "\n"));
                }
                r.drawn().forEach(d -> sb.append("    draw " + d + "\n"));
            }
        }
        return sb.toString();
    }

    static String name(ItemStack s) { return (s.getCount() != 1 ? s.getCount() + "x " : "") + s.getItem() + (s.hasTag() ? s.getTag() : ""); }
    public record LaidOutRecipe(String id, Object recipe, List<Slot> slots, List<String> drawn, String error) {}

    public record Slot(RecipeIngredientRole getRole, int x, int y, List<ItemStack> stacks, List<IRecipeSlotTooltipCallback> callbacks) implements IRecipeSlotBuilder, IRecipeSlotView {
        public IRecipeSlotBuilder addIngredients(Ingredient i) { for (var s : i.getItems()) addItemStack(s); return this; }
        public IRecipeSlotBuilder addItemStack(ItemStack s) { if (!s.isEmpty()) stacks.add(s.copy()); return this; }
        public IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback c) { callbacks.add(c); return this; }
        // On hover, callbacks run now: first stack's name (its id if untranslated), then the callbacks' edits; none if empty.
        public List<String> tooltipLines() {
            if (stacks.isEmpty()) return List.of();
            Item item = stacks.get(0).getItem();
            String key = item instanceof BlockItem b ? b.getBlock().getDescriptionId() : item.getDescriptionId(), name = net.minecraft.locale.Language.get(key);
            List<Component> tip = new ArrayList<>(List.of(Component.literal(name.equals(key) ? "" + item : name)));
            callbacks.forEach(c -> c.onTooltip(this, tip));
            return tip.stream().map(Component::getString).toList();
        }
        @Override public String toString() { return getRole + " (" + x + ", " + y + "): " + String.join(", ", stacks.stream().map(JeiRuntime::name).toList()); }
    }

    public void addRecipeCategories(IRecipeCategory<?>... cs) {
        for (var c : cs) if (categories.putIfAbsent(c.getRecipeType(), c) != null) throw new IllegalArgumentException("A RecipeCategory with uid " + c.getRecipeType().getUid() + " has already been registered");
    }
    public IJeiHelpers getJeiHelpers() { return this; }
    public IGuiHelper getGuiHelper() { return this; }
    public <T> void addRecipes(RecipeType<T> type, List<T> list) { recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(list); }
    public void addRecipeCatalyst(ItemStack stack, RecipeType<?>... types) { for (var t : types) catalysts.computeIfAbsent(t, k -> new ArrayList<>()).add(stack.copy()); }
    public IDrawableBuilder drawableBuilder(ResourceLocation tex, int u, int v, int w, int h) { return new Drawable(w, h, tex, u, v, 256, 256, null); }
    public IDrawable createBlankDrawable(int w, int h) { return new Drawable(w, h, null, 0, 0, 0, 0, null); }
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) { return new Drawable(16, 16, null, 0, 0, 0, 0, ingredient instanceof ItemStack s ? s : null); }
    public IDrawable createDrawableItemStack(ItemStack stack) { return createDrawableIngredient(null, stack); }

    private record Drawable(int getWidth, int getHeight, ResourceLocation tex, int u, int v, int texW, int texH, ItemStack item) implements IDrawable, IDrawableBuilder {
        public void draw(GuiGraphics g, int x, int y) { if (tex != null) g.blit(tex, x, y, u, v, getWidth, getHeight, texW, texH); if (item != null) g.renderItem(item, x, y); }
        public IDrawableBuilder setTextureSize(int w, int h) { return new Drawable(getWidth, getHeight, tex, u, v, w, h, null); }
        public IDrawable build() { return this; }
    }
}
