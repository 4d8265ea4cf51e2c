// Stand-in for Minecraft's block entity data packet: carries the block entity's update tag.
package net.minecraft.network.protocol.game;

import net.minecraft.nbt.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Holds only the tag; Minecraft's packet also carries the block position and the block entity
 * type.
 */
public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    private final CompoundTag tag;
    private ClientboundBlockEntityDataPacket(CompoundTag tag) { this.tag = tag; }
    public static ClientboundBlockEntityDataPacket create(BlockEntity be) { return new ClientboundBlockEntityDataPacket(be.getUpdateTag()); }
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) { return create(be); }
    public CompoundTag getTag() { return tag; }
}
