// Stand-in for Minecraft's MinecraftServer: one level, the tick counter and the recipes.
package net.minecraft.server;

import net.minecraft.server.level.*;
import net.minecraft.world.item.crafting.*;

public class MinecraftServer {
    private int tickCount;
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerLevel overworld = new ServerLevel(this);
    public int getTickCount() { return tickCount; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public ServerLevel overworld() { return overworld; }

    public void tickServer() {
        ++tickCount;
        overworld.tick();
    }
}
