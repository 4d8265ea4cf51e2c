// Stand-in for Forge's ModelEvent: its RegisterAdditional adds models to the client's model manager.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class ModelEvent extends Event {
    public static class RegisterAdditional extends ModelEvent { public void register(ResourceLocation model) { Minecraft.getInstance().getModelManager().register(model); } }
}
