// Stand-in for Forge's ItemModelProvider (models under item/).
package net.minecraftforge.client.model.generators;

public abstract class ItemModelProvider extends ModelProvider<ItemModelBuilder> {
    public ItemModelProvider(net.minecraft.data.PackOutput output, String modid, net.minecraftforge.common.data.ExistingFileHelper existingFileHelper) { super(output, modid, ITEM_FOLDER, ItemModelBuilder::new, existingFileHelper); }
    public String getName() { return "Item Models: " + modid; }
}
