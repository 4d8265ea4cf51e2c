// Stand-in for Minecraft's RecipeBuilder.
package net.minecraft.data.recipes;

import net.minecraft.resources.ResourceLocation;
import java.util.function.Consumer;

public interface RecipeBuilder {
    /**
     * Minecraft's adds unlockedBy, group, getResult.
     */
    void save(Consumer<FinishedRecipe> writer, ResourceLocation id);
    default void m_126140_(Consumer<FinishedRecipe> writer, ResourceLocation id) { save(writer, id); }
}
