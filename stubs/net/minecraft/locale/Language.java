// Stand-in for Minecraft's Language: the en_us translations of every namespace on the class path.
package net.minecraft.locale;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;

public class Language {
    private static Map<String, String> table;

    /**
     * Reads only the en_us.json files in class-path assets folders, on the first call, and a later
     * file wins on a shared key; as in Minecraft, a missing key returns itself.
     */
    public static synchronized String get(String key) {
        if (table == null) {
            table = new HashMap<>();
            try {
                for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    java.nio.file.Path root = java.nio.file.Path.of(url.toURI());
                    try (var files = java.nio.file.Files.list(root)) {
                        for (java.nio.file.Path ns : files.toList()) {
                            java.nio.file.Path lang = ns.resolve("lang/en_us.json");
                            if (!java.nio.file.Files.exists(lang)) continue;
                            try (var r = new InputStreamReader(java.nio.file.Files.newInputStream(lang), StandardCharsets.UTF_8)) {
                                JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                                o.entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return table.getOrDefault(key, key);
    }
}
