// Stand-in for Forge's ModelFile: a model location, and ExistingModelFile which must be on disk.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.*;
import net.minecraftforge.common.data.*;

public abstract class ModelFile {
    protected final ResourceLocation location;
    protected ModelFile(ResourceLocation location) { this.location = location; }
    protected abstract boolean exists();
    public ResourceLocation getLocation() { assertExistence(); return location; }
    public void assertExistence() { if (!exists()) throw new IllegalStateException("Model at " + location + " does not exist"); }
    public static class ExistingModelFile extends ModelFile {
        private final ExistingFileHelper existingHelper;
        public ExistingModelFile(ResourceLocation location, ExistingFileHelper helper) { super(location); existingHelper = helper; }
        protected boolean exists() { return existingHelper.exists(location, ModelProvider.MODEL); }
    }
}
