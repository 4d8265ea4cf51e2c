// Stand-in for Minecraft's BakedModel: only knows which model file it was baked from.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public interface BakedModel {
    ResourceLocation location();
}
