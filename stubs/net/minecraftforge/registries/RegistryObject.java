// Stand-in for Forge's RegistryObject: filled in when its register fires.
package net.minecraftforge.registries;

import net.minecraft.resources.*;
import java.util.function.*;

/**
 * DeferredRegister sets its value directly rather than looking it up in the registry.
 */
public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    T value;
    RegistryObject(ResourceLocation id) { this.id = id; }
    public ResourceLocation getId() { return id; }
    public boolean isPresent() { return value != null; }

    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
