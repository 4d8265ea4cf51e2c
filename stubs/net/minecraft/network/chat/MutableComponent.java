// Stand-in for Minecraft's MutableComponent: text or a translation key, appended parts and styles.
package net.minecraft.network.chat;

import net.minecraft.*;
import net.minecraft.locale.*;
import java.util.*;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final StringBuilder appended = new StringBuilder();
    private final List<ChatFormatting> styles = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public String getString() { return (translatable ? Language.get(text) : text) + appended; }
    public MutableComponent append(String s) { appended.append(s); return this; }
    public MutableComponent withStyle(ChatFormatting... f) { styles.addAll(List.of(f)); return this; }
    public MutableComponent m_130946_(String s) { return append(s); }
    public MutableComponent m_130940_(ChatFormatting f) { return withStyle(f); }
    public MutableComponent m_130944_(ChatFormatting... f) { return withStyle(f); }
    /**
     * Gives the plain text; Minecraft's toString shows the component's structure instead.
     */
    @Override public String toString() { return getString(); }
}
