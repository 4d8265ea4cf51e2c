// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.*;
import java.util.stream.*;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return TAG_LIST; }

    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.copy()));
        return copy;
    }

    /**
     * Throws on a bad index or a non-compound element, while Minecraft returns an empty compound.
     */
    public CompoundTag getCompound(int i) { return (CompoundTag) get(i); }
    @Override public String toString() { return stream().map(Object::toString).collect(Collectors.joining(",", "[", "]")); }
}
