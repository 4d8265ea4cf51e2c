// Stand-in for Minecraft's BakedModel: only knows which model file it was baked from.
package net.minecraft.client.resources.model;

public interface BakedModel { net.minecraft.resources.ResourceLocation location(); }
