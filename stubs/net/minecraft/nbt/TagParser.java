// Stand-in for Minecraft's TagParser: reads SNBT such as {TimeFlux:2000L,Items:[{id:"a"}]}.
package net.minecraft.nbt;

public class TagParser {
    private final String s;
    private int i;
    private TagParser(String s) { this.s = s; }

    /**
     * Text after the closing brace is ignored, while Minecraft's parser rejects trailing data.
     */
    public static CompoundTag parseTag(String snbt) {
        TagParser p = new TagParser(snbt);
        Tag t = p.value();
        if (!(t instanceof CompoundTag c)) throw new IllegalArgumentException("Expected a compound: " + snbt);
        return c;
    }

    private void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

    private void expect(char c) {
        skip();
        if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("Expected '" + c + "' at " + i + " in " + s);
        i++;
    }

    private String word() {
        skip();
        if (s.charAt(i) == '"') {
            StringBuilder b = new StringBuilder();
            for (i++; s.charAt(i) != '"'; i++) b.append(s.charAt(i) == '\\' ? s.charAt(++i) : s.charAt(i));
            i++;
            return b.toString();
        }
        int start = i;
        while (i < s.length() && "{}[],:".indexOf(s.charAt(i)) < 0 && !Character.isWhitespace(s.charAt(i))) i++;
        return s.substring(start, i);
    }

    private Tag value() {
        skip();
        char c = s.charAt(i);
        if (c == '{') {
            i++;
            CompoundTag tag = new CompoundTag();
            skip();
            if (s.charAt(i) == '}') { i++; return tag; }
            do {
                String key = word();
                expect(':');
                tag.put(key, value());
                skip();
            } while (s.charAt(i++) == ',');
            return tag;
        }
        if (c == '[') {
            i++;
            ListTag list = new ListTag();
            skip();
            if (s.charAt(i) == ']') { i++; return list; }
            do {
                list.add(value());
                skip();
            } while (s.charAt(i++) == ',');
            return list;
        }
        // Only double quotes start a string here, while Minecraft also accepts single quotes.
        boolean quoted = c == '"';
        String w = word();
        if (quoted) return new CompoundTag.Value(Tag.TAG_STRING, w);
        try {
            char last = Character.toLowerCase(w.charAt(w.length() - 1));
            String num = w.substring(0, w.length() - 1);
            return switch (last) {
                case 'b' -> new CompoundTag.Value(Tag.TAG_BYTE, Byte.parseByte(num));
                case 'l' -> new CompoundTag.Value(Tag.TAG_LONG, Long.parseLong(num));
                default -> new CompoundTag.Value(Tag.TAG_INT, Integer.parseInt(w));
            };
        } catch (NumberFormatException e) {
            // Words such as true or 1.5 come back as strings, while Minecraft reads them as a byte
            // and a double.
            return new CompoundTag.Value(Tag.TAG_STRING, w);
        }
    }
}
