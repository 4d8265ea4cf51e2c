/*
 * Loads per-item coefficients from a JSON file in the Forge config directory into a static map
 * keyed by item, and answers lookups from that map. When the file is absent, load first writes the
 * defaults table to it and then reads it back, so defaults and user edits take the same parsing
 * path. Items with no entry, and every lookup made before load, get MatrixCoefficients.EMPTY.
 * Because load turns ids into items through the item registry, entries whose item is not
 * registered are skipped.
 */
package net.bratetra.chrono.common.custom;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * Reads config/chrono_coefficients.json, item id to synergism, entropy, momentum and perplexity,
 * writing it with the defaults when it is missing.
 */
public class MatrixCoefficientsManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "chrono_coefficients.json";
    /**
     * Keyed by Item, so ids are resolved once at load time rather than on every lookup. Each load
     * clears it first, so entries deleted from the file disappear on reload.
     */
    private static final Map<Item, MatrixCoefficients> COEFFICIENTS = new HashMap<>();

    /**
     * Vanilla blocks alone reach the synergism of ten the white chromacube needs. Sixty-four
     * chromacubes, which fit in the default scan square of 81 blocks, reach the 512 of the pink
     * chromacube.
     */
    private static Map<String, MatrixCoefficients> defaults() {
        // Insertion order is kept so that the written file lists the entries in the order they are
        // added here.
        Map<String, MatrixCoefficients> defaults = new LinkedHashMap<>();
        defaults.put("minecraft:iron_block", new MatrixCoefficients(2, 1, 1, 0));
        defaults.put("minecraft:gold_block", new MatrixCoefficients(3, 2, 1, 0));
        defaults.put("minecraft:emerald_block", new MatrixCoefficients(4, 2, 5, 0));
        defaults.put("minecraft:diamond_block", new MatrixCoefficients(5, 3, 4, 0));
        defaults.put("minecraft:netherite_block", new MatrixCoefficients(8, 6, 8, 0));
        // All eight colours get identical values, which differ from the vanilla blocks' values
        // only in the last one.
        for (String colour : new String[]{"white", "red", "green", "blue", "yellow", "gray", "purple", "pink"}) {
            defaults.put("chrono:" + colour + "_chromacube", new MatrixCoefficients(8, 8, 8, 1));
        }
        return defaults;
    }

    public static void load() {
        Path file = FMLPaths.CONFIGDIR.get().resolve(FILE_NAME);
        try {
            // Only a missing file is written. An existing file is never overwritten, even if it
            // has no entries, so user edits survive.
            if (!Files.exists(file)) {
                JsonObject json = new JsonObject();
                defaults().forEach((id, coefficients) -> json.add(id, GSON.toJsonTree(coefficients)));
                // Creates the config directory if it does not exist yet, so the write cannot fail
                // for lack of a parent.
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(json));
            }

            // The map is cleared before reading. If the read then fails, the map stays empty and
            // every item gets EMPTY.
            COEFFICIENTS.clear();
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                // A key that is not a valid resource location makes the ResourceLocation
                // constructor throw, which ends the load.
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.getKey()));
                // An item that cannot be resolved is logged and skipped, so one bad key does not
                // stop the remaining entries from loading.
                if (item == null) {
                    LOGGER.warn("Unknown item {} in {}", entry.getKey(), FILE_NAME);
                    continue;
                }
                // Gson fills the coefficients by field name. If two keys resolve to the same item,
                // the later put replaces the earlier one.
                COEFFICIENTS.put(item, GSON.fromJson(entry.getValue(), MatrixCoefficients.class));
            }
        } catch (IOException e) {
            // Rethrown unchecked so that load declares no checked exception. A failed read or
            // write ends the load.
            throw new UncheckedIOException(e);
        }
    }

    public static MatrixCoefficients getCoefficients(Item item) {
        // An item with no entry contributes EMPTY rather than null, so callers never need a null
        // check.
        return COEFFICIENTS.getOrDefault(item, MatrixCoefficients.EMPTY);
    }
}
