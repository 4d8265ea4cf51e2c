// Stand-in for Minecraft's ClientLevel: the client's copy of the world, kept in step by the server.
package net.minecraft.client.multiplayer;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(RecipeManager recipeManager) { super(true, recipeManager); }

    public void tick(long serverGameTime) {
        gameTime = serverGameTime;
        tickBlockEntities();
    }
}
