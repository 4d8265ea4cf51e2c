// Stand-in for Minecraft's DataProvider: saveStable writes compact JSON with vanilla's key order, plus a final newline.
package net.minecraft.data;

import com.google.gson.*;
import java.io.*;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.*;

public interface DataProvider {
    Comparator<String> KEY_COMPARATOR = Comparator.comparingInt((String k) -> k.equals("type") ? 0 : k.equals("parent") ? 1 : 2).thenComparing(Comparator.naturalOrder());
    CompletableFuture<?> run(CachedOutput output);
    String getName();
    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        try {
            // Writes compact JSON and keeps null members, unlike the game, which indents by two
            // spaces and drops nulls.
            output.writeIfNeeded(path, (new GsonBuilder().disableHtmlEscaping().serializeNulls().create().toJson(sorted(json)) + "\n").getBytes("UTF-8"));
        } catch (IOException e) {
            throw new UncheckedIOException("Failed to save file to " + path, e);
        }
        return CompletableFuture.completedFuture(null);
    }
    private static Object sorted(JsonElement json) {
        if (json.isJsonArray()) return json.getAsJsonArray().asList().stream().map(DataProvider::sorted).toList();
        if (!json.isJsonObject()) return json;
        Map<String, Object> map = new TreeMap<>(KEY_COMPARATOR);
        json.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), sorted(e.getValue())));
        return map;
    }
}
