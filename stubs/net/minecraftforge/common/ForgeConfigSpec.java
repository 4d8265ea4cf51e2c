// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec (TOML config spec, loaded through night-config).
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class ForgeConfigSpec {
    private static final Logger LOGGER = LoggerFactory.getLogger(ForgeConfigSpec.class);

    private final String header;                 // file header comment, or null
    private final List<ConfigValue<?>> values;   // in define order
    private boolean loaded;

    private ForgeConfigSpec(String header, List<ConfigValue<?>> values) {
        this.header = header;
        this.values = Collections.unmodifiableList(values);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Host side: creates {@code file} (header, commented entries, defaults) if missing; otherwise reads it,
     * replaces missing or wrongly typed values by their default, clamps out-of-range numbers into range,
     * drops unknown keys, and rewrites the file if anything was corrected. Afterwards get() returns the values.
     */
    public synchronized void load(Path file) {
        List<Object> resolved = new ArrayList<>(values.size());
        boolean rewrite;
        if (!Files.exists(file)) {
            for (ConfigValue<?> v : values) resolved.add(v.defaultValue);
            rewrite = true;
        } else {
            CommentedConfig read;
            try (CommentedFileConfig cfg = CommentedFileConfig.builder(file, TomlFormat.instance())
                    .preserveInsertionOrder().sync().build()) {
                cfg.load();
                read = CommentedConfig.copy(cfg);
            } catch (ParsingException e) {
                LOGGER.warn("Config file {} could not be parsed, recreating it with defaults: {}", file, e.getMessage());
                read = CommentedConfig.inMemory();
            }
            rewrite = false;
            for (ConfigValue<?> v : values) {
                Object raw = read.get(v.path);
                Object fixed = v.correct(raw);
                if (!same(fixed, raw)) {
                    LOGGER.warn("Incorrect key {} in {} was corrected from {} to {}", v.key, file, raw, fixed);
                    rewrite = true;
                }
                resolved.add(fixed);
            }
            if (countLeaves(read) != values.size()) rewrite = true; // unknown keys present: drop them
        }
        for (int i = 0; i < values.size(); i++) values.get(i).value = resolved.get(i);
        loaded = true;
        if (rewrite) write(file, resolved);
    }

    private static boolean same(Object a, Object b) {
        return isIntegral(a) && isIntegral(b) ? ((Number) a).longValue() == ((Number) b).longValue() : a.equals(b);
    }

    private static int countLeaves(CommentedConfig cfg) {
        int n = 0;
        for (Object o : cfg.valueMap().values()) n += o instanceof CommentedConfig c ? countLeaves(c) : 1;
        return n;
    }

    private void write(Path file, List<Object> resolved) {
        CommentedConfig out = CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance());
        for (int i = 0; i < values.size(); i++) {
            ConfigValue<?> v = values.get(i);
            out.set(v.path, resolved.get(i));
            out.setComment(v.path, v.fileComment());
        }
        StringWriter body = new StringWriter();
        new TomlWriter().write(out, body);
        try {
            if (file.getParent() != null) Files.createDirectories(file.getParent());
            try (Writer w = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                if (header != null) {
                    for (String line : header.split("\n", -1)) w.write("#" + line + System.lineSeparator());
                    w.write(System.lineSeparator());
                }
                w.write(body.toString());
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Failed to write config " + file, e);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String header;
        private String pendingComment;

        /** Comment for the next define; comment blocks given before the first define's own comment form the file header. */
        public Builder comment(String... comment) {
            if (pendingComment != null && values.isEmpty() && header == null) header = pendingComment;
            pendingComment = String.join("\n", comment);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, pendingComment, defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, pendingComment, defaultValue, min, max));
        }

        public LongValue defineInRange(String path, long defaultValue, long min, long max) {
            return add(new LongValue(path, pendingComment, defaultValue, min, max));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            for (ConfigValue<?> v : values)
                if (v.key.equals(value.key)) throw new IllegalArgumentException("Duplicate config key " + value.key);
            values.add(value);
            pendingComment = null;
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(header, new ArrayList<>(values));
            for (ConfigValue<?> v : values) v.spec = spec;
            return spec;
        }
    }

    public static class ConfigValue<T> {
        final String key;
        final List<String> path;
        final String comment;
        final T defaultValue;
        ForgeConfigSpec spec;
        Object value;

        ConfigValue(String key, String comment, T defaultValue) {
            this.key = key;
            this.path = Arrays.asList(key.split("\\."));
            this.comment = comment;
            this.defaultValue = defaultValue;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null || !spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded");
            return (T) value;
        }

        /** Value to keep for the raw file value (null when missing). */
        Object correct(Object raw) {
            return defaultValue.getClass().isInstance(raw) ? raw : defaultValue;
        }

        String rangeComment() {
            return null;
        }

        String fileComment() {
            StringBuilder sb = new StringBuilder();
            if (comment != null) sb.append(comment).append('\n');
            if (rangeComment() != null) sb.append(rangeComment()).append('\n');
            return sb.append("Default: ").append(defaultValue).toString();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String key, String comment, boolean defaultValue) {
            super(key, comment, defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        final int min, max;

        IntValue(String key, String comment, int defaultValue, int min, int max) {
            super(key, comment, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        Object correct(Object raw) {
            if (!isIntegral(raw)) return defaultValue;
            long l = ((Number) raw).longValue();
            return (int) Math.max(min, Math.min(max, l));
        }

        @Override
        String rangeComment() {
            return "Range: " + min + " ~ " + max;
        }
    }

    public static class LongValue extends ConfigValue<Long> {
        final long min, max;

        LongValue(String key, String comment, long defaultValue, long min, long max) {
            super(key, comment, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        Object correct(Object raw) {
            if (!isIntegral(raw)) return defaultValue;
            long l = ((Number) raw).longValue();
            return Math.max(min, Math.min(max, l));
        }

        @Override
        String rangeComment() {
            return "Range: " + min + " ~ " + max;
        }
    }

    private static boolean isIntegral(Object o) {
        return o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte;
    }
}
