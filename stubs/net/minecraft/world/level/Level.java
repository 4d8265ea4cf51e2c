// Stand-in for Minecraft's Level: blocks, block entities, entities, ticking and a record of what it played.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import java.util.*;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    public final boolean f_46443_;
    protected final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    /** Sounds, particles and explosions, in the order they happened. */
    public final List<String> events = new ArrayList<>();
    protected long gameTime;
    private final RecipeManager recipeManager;

    protected Level(boolean clientSide, RecipeManager recipeManager) {
        this.isClientSide = f_46443_ = clientSide;
        this.recipeManager = recipeManager;
    }

    public boolean isClientSide() { return isClientSide; }
    public long getGameTime() { return gameTime; }
    public long m_46467_() { return getGameTime(); }
    public MinecraftServer getServer() { return null; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public RecipeManager m_7465_() { return getRecipeManager(); }
    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
    public RegistryAccess m_9598_() { return registryAccess(); }
    /**
     * Fixed at -64; Minecraft reads it from the dimension type, which varies by dimension.
     */
    public int getMinBuildHeight() { return -64; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity be) {
        be.setLevel(this);
        blockEntities.put(be.getBlockPos(), be);
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        if (!isClientSide) old.onRemove(this, pos, state, false);
        else if (!state.is(old.getBlock())) removeBlockEntity(pos);
        if (!isClientSide) state.onPlace(this, pos, old, false);
        if (state.getBlock() instanceof EntityBlock eb) {
            BlockEntity be = getBlockEntity(pos);
            if (be == null || !be.getType().isValid(state)) {
                be = eb.newBlockEntity(pos, state);
                if (be != null) setBlockEntity(be);
            } else {
                be.setBlockState(state);
            }
        }
        if ((flags & Block.UPDATE_CLIENTS) != 0) sendBlockUpdated(pos, old, state, flags);
        if (!isClientSide && (flags & Block.UPDATE_NEIGHBORS) != 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.relative(d);
                getBlockState(n).neighborChanged(this, n, state.getBlock(), pos, false);
            }
        }
        // Shape updates run whatever the flags; Minecraft skips them when flag 16 is set.
        if (!isClientSide) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.relative(d);
                BlockState ns = getBlockState(n);
                BlockState updated = ns.updateShape(d.getOpposite(), state, this, n, pos);
                if (updated.isAir() && !ns.isAir()) destroyBlock(n, true);
                else if (!updated.equals(ns)) setBlock(n, updated, flags);
            }
        }
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (drop && !isClientSide) {
            for (ItemStack stack : Block.getDrops(state, this, pos, getBlockEntity(pos))) {
                // Drops land at the exact centre; Minecraft adds a random offset to each and plays
                // the break effect.
                addFreshEntity(new ItemEntity(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
            }
        }
        // Always air here; Minecraft leaves the block's fluid, so a waterlogged block becomes
        // water.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** The server hands block changes to clients; see ServerLevel. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction d : Direction.values()) {
            BlockPos n = pos.relative(d);
            // Only the neighbour's own signal counts; Minecraft also counts power conducted
            // through solid blocks.
            if (getBlockState(n).getSignal(this, n, d) > 0) return true;
        }
        return false;
    }

    /** False when the state's collision shape at pos would overlap a player (0.6 wide, 1.8 tall). */
    public boolean isUnobstructed(BlockState state, BlockPos pos) {
        for (AABB box : state.getBlock().getCollisionShape(state, this, pos, net.minecraft.world.phys.shapes.CollisionContext.empty()).toAabbs()) {
            // Only players are checked, with a fixed box; Minecraft tests each entity that blocks
            // building against its own bounding box.
            for (Entity e : getEntitiesOfClass(Player.class, new AABB(pos).inflate(1, 2, 1))) {
                if (box.move(pos.getX(), pos.getY(), pos.getZ()).intersects(new AABB(e.getX() - 0.3, e.getY(), e.getZ() - 0.3, e.getX() + 0.3, e.getY() + 1.8, e.getZ() + 0.3))) return false;
            }
        }
        return true;
    }

    public boolean m_276867_(BlockPos pos) { return hasNeighborSignal(pos); }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    public boolean m_7967_(Entity entity) { return addFreshEntity(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        List<T> list = new ArrayList<>();
        for (Entity e : entities) {
            // Matches by position inside the box; Minecraft matches entities whose bounding box
            // intersects it.
            if (type.isInstance(e) && !e.isRemoved() && box.contains(e.getX(), e.getY(), e.getZ())) list.add(type.cast(e));
        }
        return list;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return getEntitiesOfClass(type, box); }
    public List<Entity> getEntities() { return entities; }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        events.add("sound " + sound.getLocation() + " at " + pos.toShortString());
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos, sound, source, volume, pitch);
    }

    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // Only records the event; Minecraft's explosion damages entities and can break blocks.
        events.add("explosion of power " + radius + " at " + x + ", " + y + ", " + z);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            if (be.isRemoved()) continue;
            BlockState state = getBlockState(be.getBlockPos());
            BlockEntityTicker ticker = state.getTicker(this, be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
    }

    public void tickEntities() {
        entities.removeIf(Entity::isRemoved);
        List.copyOf(entities).forEach(Entity::tick);
    }

    public enum ExplosionInteraction { BLOCK }
}
