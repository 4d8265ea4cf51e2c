// Stand-in for Minecraft's Ingredient: items or an item tag; the empty one matches only an empty stack.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;
import java.util.*;
import java.util.function.*;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), null);
    private final List<Item> items;
    private final TagKey<Item> tag;

    private Ingredient(List<Item> items, TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient of(ItemLike... items) {
        List<Item> list = Arrays.stream(items).map(ItemLike::asItem).filter(i -> !new ItemStack(i).isEmpty()).toList();
        return list.isEmpty() ? EMPTY : new Ingredient(list, null);
    }

    public static Ingredient of(ItemStack... stacks) { return of(Arrays.stream(stacks).map(ItemStack::getItem).toArray(ItemLike[]::new)); }
    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(), tag); }
    public static Ingredient m_43929_(ItemLike... items) { return of(items); }
    public static Ingredient m_204132_(TagKey<Item> tag) { return of(tag); }
    public ItemStack[] getItems() { return (tag != null ? List.copyOf(tag.values()) : items).stream().map(ItemStack::new).toArray(ItemStack[]::new); }
    public boolean isEmpty() { return tag == null && items.isEmpty(); }
    public boolean m_43947_() { return isEmpty(); }

    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (isEmpty()) return stack.isEmpty();
        return tag != null ? stack.is(tag) : items.contains(stack.getItem());
    }

    public JsonElement toJson() {
        if (tag != null) {
            JsonObject o = new JsonObject();
            o.addProperty("tag", tag.location().toString());
            return o;
        }
        JsonArray array = new JsonArray();
        for (Item item : items) {
            JsonObject o = new JsonObject();
            o.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
            array.add(o);
        }
        return array.size() == 1 ? array.get(0) : array;
    }

    public static Ingredient fromJson(JsonElement json) {
        if (json.isJsonObject() && json.getAsJsonObject().has("tag")) {
            ResourceLocation id = new ResourceLocation(json.getAsJsonObject().get("tag").getAsString());
            // Only the music disc tag resolves here and any other tag throws; Minecraft accepts
            // any item tag.
            if (!id.equals(ItemTags.MUSIC_DISCS.location())) throw new IllegalArgumentException("Unknown item tag " + id);
            return of(ItemTags.MUSIC_DISCS);
        }
        List<Item> list = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            ResourceLocation id = new ResourceLocation(e.getAsJsonObject().get("item").getAsString());
            Item item = ForgeRegistries.ITEMS.getValue(id);
            if (item == null) throw new IllegalArgumentException("Unknown item " + id);
            list.add(item);
        }
        return list.isEmpty() ? EMPTY : new Ingredient(list, null);
    }

    public void toNetwork(FriendlyByteBuf buf) {
        ItemStack[] stacks = getItems();
        buf.writeVarInt(stacks.length);
        for (ItemStack s : stacks) buf.writeItem(s);
    }

    public static Ingredient fromNetwork(FriendlyByteBuf buf) {
        ItemStack[] stacks = new ItemStack[buf.readVarInt()];
        for (int i = 0; i < stacks.length; i++) stacks[i] = buf.readItem();
        return of(stacks);
    }
}
