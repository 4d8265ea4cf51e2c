// Stand-in for Minecraft's StateDefinition: the properties of a block and its first state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import java.util.*;

public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;

    private StateDefinition(O owner, List<Property<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    public List<Property<?>> getProperties() { return properties; }

    @SuppressWarnings("unchecked")
    public S any() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.getPossibleValues().iterator().next());
        // Builds a new BlockState on every call, unlike Minecraft, which returns the same cached
        // first state each time.
        return (S) new BlockState((Block) owner, values);
    }

    public S m_61090_() { return any(); }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();
        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> add(Property<?>... props) {
            // Duplicate property names are kept in this stub; Minecraft throws.
            properties.addAll(List.of(props));
            return this;
        }

        public Builder<O, S> m_61104_(Property<?>... props) { return add(props); }

        public StateDefinition<O, S> create() {
            properties.sort(java.util.Comparator.comparing(Property::getName));
            return new StateDefinition<>(owner, properties);
        }
    }
}
