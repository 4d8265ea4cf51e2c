// Stand-in for Forge's ItemModelBuilder.
package net.minecraftforge.client.model.generators;

public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
    public ItemModelBuilder(net.minecraft.resources.ResourceLocation outputLocation, net.minecraftforge.common.data.ExistingFileHelper existingFileHelper) { super(outputLocation, existingFileHelper); }
}
