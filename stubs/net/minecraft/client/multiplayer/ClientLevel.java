// Stand-in for Minecraft's ClientLevel: the client's copy of the world, kept in step by the server.
package net.minecraft.client.multiplayer;

import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    public ClientLevel(RecipeManager recipeManager) { super(true, recipeManager); }

    public void tick(long serverGameTime) {
        gameTime = serverGameTime;
        tickBlockEntities();
    }
}
