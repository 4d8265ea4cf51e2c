// Stand-in for Forge's ForgeConfigSpec: a TOML file (through night-config) with a header, commented keys, defaults and ranges.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;

public class ForgeConfigSpec {
    private final String header;
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(String header, List<ConfigValue<?>> values) {
        this.header = header;
        this.values = values;
    }

    /** Reads the file (writing it when missing), resets missing or mistyped values to the default, clamps numbers into range, then writes it back. */
    public void load(Path file) {
        CommentedConfig read = CommentedConfig.inMemory();
        if (Files.exists(file)) {
            try (CommentedFileConfig cfg = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build()) {
                cfg.load();
                read = CommentedConfig.copy(cfg);
            }
        }
        CommentedConfig out = CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance());
        for (ConfigValue<?> v : values) {
            Object raw = read.get(v.key);
            v.value = raw instanceof Number n && v.min != null ? (Object) Math.max(v.min, Math.min(v.max, n.longValue())) : raw;
            if (v.value == null || v.value.getClass() != (v.min == null ? v.defaultValue.getClass() : Long.class)) v.value = v.defaultValue;
            if (v.defaultValue instanceof Integer) v.value = ((Number) v.value).intValue();
            out.set(v.key, v.value);
            out.setComment(v.key, v.comment + "\n" + (v.min == null ? "" : "Range: " + v.min + " ~ " + v.max + "\n") + "Default: " + v.defaultValue);
        }
        StringWriter body = new StringWriter();
        new TomlWriter().write(out, body);
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, "#" + header.replace("\n", "\n#") + "\n\n" + body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Keys are all top-level, since this builder has no push or pop for nesting them in sections
     * as Forge's has.
     */
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String header, comment;

        /** The comment given before the first key's own comment is the file header. */
        public Builder comment(String... lines) {
            if (comment != null && values.isEmpty()) header = comment;
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String key, boolean def) { return add(new BooleanValue(), key, def, null, null); }
        public IntValue defineInRange(String key, int def, int min, int max) { return add(new IntValue(), key, def, (long) min, (long) max); }
        public LongValue defineInRange(String key, long def, long min, long max) { return add(new LongValue(), key, def, min, max); }

        private <V extends ConfigValue<?>> V add(V v, String key, Object def, Long min, Long max) {
            v.key = key;
            v.defaultValue = def;
            v.min = min;
            v.max = max;
            v.comment = comment;
            comment = null;
            values.add(v);
            return v;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(header, values); }
    }

    public static class ConfigValue<T> {
        String key, comment;
        Object defaultValue, value;
        Long min, max;

        @SuppressWarnings("unchecked")
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return (T) value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class IntValue extends ConfigValue<Integer> {}
    public static class LongValue extends ConfigValue<Long> {}
}
