// Stand-in for Minecraft's EnumProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, List<T> values) {
        super(name);
        this.values = values;
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) { return new EnumProperty<>(name, List.of(type.getEnumConstants())); }
    public Collection<T> getPossibleValues() { return values; }
    /**
     * This stub lower-cases the enum name, while Minecraft uses the serialized name.
     */
    public String getName(T value) { return value.name().toLowerCase(); }
}
