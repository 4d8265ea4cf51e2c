// Stand-in for Minecraft's BlockEntity (with Forge's capabilities and data packet hooks).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.registries.*;

public class BlockEntity {
    protected Level level;
    protected Level f_58857_;
    protected final BlockPos worldPosition;
    private final BlockEntityType<?> type;
    private BlockState blockState;
    private boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockPos getBlockPos() { return worldPosition; }
    public BlockPos m_58899_() { return getBlockPos(); }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState state) { blockState = state; }
    public BlockEntityType<?> getType() { return type; }
    @SuppressWarnings("rawtypes")
    public BlockEntityType m_58903_() { return getType(); }
    public Level getLevel() { return level; }
    public Level m_58904_() { return getLevel(); }
    public void setLevel(Level level) { this.level = f_58857_ = level; }
    /**
     * Does nothing here; Minecraft marks the chunk as needing a save and updates comparators.
     */
    public void setChanged() {}
    public boolean isRemoved() { return remove; }

    public void setRemoved() {
        remove = true;
        invalidateCaps();
    }

    protected void saveAdditional(CompoundTag tag) { m_183515_(tag); }
    protected void m_183515_(CompoundTag tag) {}
    public void load(CompoundTag tag) { m_142466_(tag); }
    public void m_142466_(CompoundTag tag) {}

    public CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag);
        return tag;
    }

    public CompoundTag saveWithFullMetadata() {
        CompoundTag tag = saveWithoutMetadata();
        // An unregistered type is written as the text null, where Minecraft throws.
        tag.putString("id", String.valueOf(ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type)));
        tag.putInt("x", worldPosition.getX());
        tag.putInt("y", worldPosition.getY());
        tag.putInt("z", worldPosition.getZ());
        return tag;
    }

    public CompoundTag getUpdateTag() { return m_5995_(); }
    public CompoundTag m_5995_() { return new CompoundTag(); }
    public Packet<ClientGamePacketListener> getUpdatePacket() { return m_58483_(); }
    public Packet<ClientGamePacketListener> m_58483_() { return null; }
    public void onDataPacket(ClientboundBlockEntityDataPacket pkt) { if (pkt.getTag() != null) load(pkt.getTag()); }
    /**
     * Always empty in this stub; Forge returns capabilities attached to the block entity.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }
    public void invalidateCaps() {}
}
