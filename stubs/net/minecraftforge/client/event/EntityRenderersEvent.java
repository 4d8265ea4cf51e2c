// Stand-in for Forge's EntityRenderersEvent: its RegisterRenderers fills the client's block entity render dispatcher.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        /**
         * Registers straight with the running client's dispatcher, whereas Forge's event hands the
         * provider to BlockEntityRenderers.
         */
        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) { Minecraft.getInstance().getBlockEntityRenderDispatcher().register(type, provider); }
    }
}
