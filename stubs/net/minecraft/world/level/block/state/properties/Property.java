// Stand-in for Minecraft's block state Property.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    protected Property(String name) { this.name = name; }
    public String getName() { return name; }
    public abstract Collection<T> getPossibleValues();
    public abstract String getName(T value);
    public Optional<T> getValue(String text) { return getPossibleValues().stream().filter(v -> getName(v).equals(text)).findFirst(); }
}
