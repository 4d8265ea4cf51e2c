/*
 * Runs a multiblock crafting altar centred on this block. Each server tick it checks for an active
 * beacon below and advances a cosmetic animation state. Every 40 ticks while idle, it verifies
 * four stabilizers and re-sums coefficient values from a square layer of blocks beneath it. A
 * player click gathers the eight pedestal items, the held catalyst, the beacon flag, the
 * coefficients and the time flux into a recipe container and looks for a matching recipe. On a
 * match, a cancellable event is posted, ingredients, catalyst and time flux are consumed, and the
 * result is held until a 100-tick countdown drops it as an item entity. All state is written to
 * NBT, and the same data is sent to clients in update packets.
 */
package net.bratetra.chrono.common.block_entities;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.bratetra.chrono.ChronoConfig;
import net.bratetra.chrono.accessor.IBeaconAccessor;
import net.bratetra.chrono.api.ChronoBlockEntity;
import net.bratetra.chrono.api.events.ContinuumMatrixCraftEvent;
import net.bratetra.chrono.common.custom.ContinuumMatrixAnimation;
import net.bratetra.chrono.common.custom.IMatrixInteractableBlock;
import net.bratetra.chrono.common.custom.MatrixCoefficients;
import net.bratetra.chrono.common.custom.MatrixCoefficientsManager;
import net.bratetra.chrono.common.recipes.ContinuumMatrixRecipe;
import net.bratetra.chrono.common.recipes.MatrixRecipeContainer;
import net.bratetra.chrono.common.recipes.ModRecipes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ContinuumMatrixSingularityBlockEntity extends ChronoBlockEntity {

    private ContinuumMatrixAnimation currentAnimation = ContinuumMatrixAnimation.INACTIVE;
    /**
     * Ticks left before handleAnimation may pick a new animation; every setAnimation variant
     * overwrites it with its own duration.
     */
    private int animationCooldown = 0;
    /**
     * Offsets from this block to the eight item pedestals, all two blocks lower: four on the
     * diagonals at (±2, ±2) and four on the axes at distance 3. The array index is also the slot
     * index in the recipe container, so reordering it changes which slot each pedestal fills.
     */
    private static final BlockPos[] relativePedestalPositions = new BlockPos[]{
            new BlockPos(-2, -2, -2),
            new BlockPos(-2, -2, 2),
            new BlockPos(2, -2, 2),
            new BlockPos(2, -2, -2),
            new BlockPos(3, -2, 0),
            new BlockPos(-3, -2, 0),
            new BlockPos(0, -2, 3),
            new BlockPos(0, -2, -3)};
    public ContinuumMatrixAnimation lastAnimation = null;
    public ContinuumMatrixAnimation prevAnimation = null;
    public double animStartTime = 0.0;
    public boolean shouldTransition = true;
    private int tickCounter = 0;
    /**
     * Tick count at which the pending result is dropped; the crafting state itself ends five ticks
     * later.
     */
    public int maxCraftingTicks = 100;
    public int craftingTicks = 0;
    public boolean isCraftingState = false;
    public long synergism = 0;
    public long entropy = 0;
    public long momentum = 0;
    public long perplexity = 0;
    public boolean beaconActive = false;

    /**
     * Copy of the assembled result, held from the moment of crafting until the countdown spawns
     * it; it is saved to NBT, so a reload mid-craft still delivers it.
     */
    public ItemStack pendingRecipeResult = ItemStack.EMPTY;

    public ContinuumMatrixSingularityBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.CONTINUUM_MATRIX_SINGULARITY_ENTITY.get(), pos, blockState, ChronoConfig.continuumMatrixSingularityCapacity);
    }

    @Override
    public void tickServer(Level level, BlockPos pos, BlockState state, ChronoBlockEntity blockEntity) {
        super.tickServer(level, pos, state, blockEntity);

        // Beacon state is refreshed before handleAnimation, so the circle animation reacts to it
        // in the same tick.
        checkBeacon();
        handleAnimation();
        MinecraftServer server = level.getServer();

        // The coefficient rescan, and with it the stabilizer check that can trigger an explosion,
        // runs only on server ticks divisible by 40 and is skipped entirely while crafting.
        if (server != null && server.getTickCount() % 40 == 0 && !this.isCraftingState) {
            updateCoefficients();
        }

        if (this.isCraftingState) {
            craftingTicks++;
            // Synced on every crafting tick, so craftingTicks advances on the client too.
            this.syncData();

            // With the default of 100, the result drops on tick 100 and ticks 101 to 104 only
            // wait; at 105 the state resets to IDLE, matching the 105-tick animation cooldown set
            // when crafting began.
            if (craftingTicks >= this.maxCraftingTicks) {
                if (!this.pendingRecipeResult.isEmpty()) {
                    // Spawned at the horizontal centre of this block at its base height, with a
                    // small upward push. Clearing pendingRecipeResult right after keeps the
                    // following ticks from dropping it again.
                    ItemEntity itemEntity = new ItemEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, this.pendingRecipeResult);
                    itemEntity.setDefaultPickUpDelay();
                    itemEntity.setDeltaMovement(0, 0.2, 0);
                    level.addFreshEntity(itemEntity);
                    this.pendingRecipeResult = ItemStack.EMPTY;
                }
                if (craftingTicks >= maxCraftingTicks + 5) {
                    this.isCraftingState = false;
                    this.craftingTicks = 0;
                    setAnimation(ContinuumMatrixAnimation.IDLE, 0);
                }
            }
        }
    }

    public void handleInteraction(InteractionHand hand, Player player) {
        // Only the server handles clicks; on the client the call returns with no effect.
        if (this.level == null || this.level.isClientSide())
            return;

        handleRecipeRequest(hand, player);
    }

    public void handleRecipeRequest(InteractionHand hand, Player player) {
        if (this.level != null && !this.level.isClientSide()) {
            // A click during a craft is ignored, so ingredients cannot be consumed twice.
            if (isCraftingState) return;
            BlockPos matrixBlockPos = this.getBlockPos();
            int itemPedestalCount = relativePedestalPositions.length;
            // Container slots follow relativePedestalPositions, and a position without a pedestal
            // leaves its slot unset. The held item acts as the catalyst, and the current
            // coefficients and time flux travel with the items for recipe matching.
            MatrixRecipeContainer matrixItemsContainer = new MatrixRecipeContainer(itemPedestalCount, beaconActive,
                    player.getItemInHand(hand), this.getSynergism(), this.getEntropy(), this.getMomentum(), this.getPerplexity(), this.getTimeFluxHandler().getTimeFlux());

            for(int i = 0; i < itemPedestalCount; i++) {
                if (this.level.getBlockEntity(matrixBlockPos.offset(relativePedestalPositions[i])) instanceof ItemPedestalBlockEntity itemPedestal) {
                    matrixItemsContainer.setItem(i, itemPedestal.getItemStackHandler().getStackInSlot(0));
                }
            }

            RecipeManager recipeManager = this.level.getRecipeManager();
            // With no matching recipe nothing happens and nothing is consumed.
            Optional<ContinuumMatrixRecipe> match = recipeManager.getRecipeFor(ModRecipes.CONTINUUM_MATRIX_TYPE.get(), matrixItemsContainer, this.level);
            match.ifPresent(recipe -> {
                ItemStack result = recipe.assemble(matrixItemsContainer, this.level.registryAccess());
                performCrafting(recipe, matrixItemsContainer, result, player, hand);
            });
        }
    }

    /**
     * Handles the recipe crafting process.
     */
    private void performCrafting(ContinuumMatrixRecipe recipe, MatrixRecipeContainer container, ItemStack result, Player player, InteractionHand hand) {
        // If a listener cancels the event, the method returns before anything is consumed or any
        // state changes.
        ContinuumMatrixCraftEvent event = new ContinuumMatrixCraftEvent(this.level, this.getBlockPos(), this, recipe, container, player, result);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled())
            return;

        BlockPos matrixBlockPos = this.getBlockPos();
        int itemPedestalCount = relativePedestalPositions.length;
        NonNullList<Ingredient> ingredientsToDiscard = recipe.getIngredients();
        // Marks pedestals already spent, so each pedestal pays for at most one ingredient; for
        // example, two identical ingredients need two pedestals holding that item.
        boolean[] usedPedestals = new boolean[itemPedestalCount];

        for (Ingredient ingredient : ingredientsToDiscard) {
            for (int i = 0; i < itemPedestalCount; i++) {
                if (usedPedestals[i]) continue;

                assert this.level != null;
                if (this.level.getBlockEntity(matrixBlockPos.offset(relativePedestalPositions[i])) instanceof ItemPedestalBlockEntity itemPedestal) {
                    ItemStack itemInPedestal = itemPedestal.getItemStackHandler().getStackInSlot(0);
                    if (ingredient.test(itemInPedestal)) {
                        usedPedestals[i] = true;
                        // The stack is shrunk in place rather than through the handler, so the
                        // handler's change callback does not fire. That is why setChanged and the
                        // block update follow, so the pedestal is saved and clients see the item
                        // vanish.
                        itemInPedestal.shrink(1);
                        itemPedestal.setChanged();
                        this.level.sendBlockUpdated(itemPedestal.getBlockPos(), itemPedestal.getBlockState(), itemPedestal.getBlockState(), Block.UPDATE_ALL);
                        break;
                    }
                }
            }
        }

        if (recipe.shouldConsumeCatalyst()) {
            player.getItemInHand(hand).shrink(1);
        }
        // Config decides whether all stored time flux is drained or only the recipe's cost.
        if (ChronoConfig.matrixConsumesAllTimeFlux) {
            this.getTimeFluxHandler().setTimeFlux(0);
        } else {
            this.getTimeFluxHandler().extractTimeFlux(recipe.getTimeFluxCost(), false);
        }

        this.craftingTicks = 0;
        this.maxCraftingTicks = 100;
        this.isCraftingState = true;
        // The 105-tick cooldown matches the end of the crafting state, so handleAnimation cannot
        // replace CRAFTING before the craft finishes.
        this.setAnimation(ContinuumMatrixAnimation.CRAFTING, 105);
        // A copy is stored, so the stack dropped later is a separate object from the one passed to
        // the event.
        this.pendingRecipeResult = result.copy();
    }

    public void checkBeacon() {
        if (level == null) return;
        MinecraftServer server = level.getServer();
        // Runs only on server ticks divisible by 30 and keeps the previous flag otherwise; with no
        // server, nothing changes.
        if (server != null && server.getTickCount() % 30 == 0) {
            // Scans the five blocks 2 to 6 below this one, top down. A beacon with at least one
            // level sets the flag, while a beacon with zero levels is passed over. Any other block
            // emitting light 15 or more ends the scan with the flag cleared, so such a block above
            // a beacon hides it. Reaching the bottom with nothing found also clears the flag.
            for (int y = 0; y < 5; y++) {
                BlockPos selectedPos = this.getBlockPos().below(2 + y);
                BlockState state = level.getBlockState(selectedPos);
                if (level.getBlockEntity(selectedPos) instanceof IBeaconAccessor beaconBlockEntity) {
                    if (beaconBlockEntity.chrono$getLevels() > 0) {
                        beaconActive = true;
                        return;
                    }
                } else {
                    if (state.getLightEmission(level, selectedPos) >= 15) {
                        beaconActive = false;
                        return;
                    }
                }
            }
            beaconActive = false;
        }
    }

    public void updateCoefficients() {
        if (level == null || level.isClientSide())
            return;

        BlockPos pos = this.getBlockPos();
        BlockPos belowPos = pos.below(2);
        int belowPosY = belowPos.getY();

        // The four blocks diagonally adjacent to the spot two below this one must all be
        // stabilizers. The first missing one triggers explode and returns before the coefficients
        // are touched.
        if (!(level.getBlockEntity(belowPos.south().east()) instanceof ContinuumMatrixStabilizerBlockEntity)) {
            this.explode(pos, ChronoConfig.matrixExplosionStrength);
            return;
        }
        if (!(level.getBlockEntity(belowPos.south().west()) instanceof ContinuumMatrixStabilizerBlockEntity)) {
            this.explode(pos, ChronoConfig.matrixExplosionStrength);
            return;
        }
        if (!(level.getBlockEntity(belowPos.north().east()) instanceof ContinuumMatrixStabilizerBlockEntity)) {
            this.explode(pos, ChronoConfig.matrixExplosionStrength);
            return;
        }
        if (!(level.getBlockEntity(belowPos.north().west()) instanceof ContinuumMatrixStabilizerBlockEntity)) {
            this.explode(pos, ChronoConfig.matrixExplosionStrength);
            return;
        }

        // Only these three sums are rebuilt here; perplexity is neither reset nor recomputed.
        this.synergism = 0;
        this.entropy = 0;
        this.momentum = 0;

        // Scans a square of side 2r+1 one layer below the stabilizers, three blocks below this
        // one; a radius of 2 gives 25 blocks. Blocks whose item maps to EMPTY coefficients add
        // nothing.
        for (int x = -ChronoConfig.matrixScanRadius; x < ChronoConfig.matrixScanRadius + 1; x++) {
            for (int z = -ChronoConfig.matrixScanRadius; z < ChronoConfig.matrixScanRadius + 1; z++) {
                Block selectedBlock = this.level.getBlockState(new BlockPos(pos.getX() + x, belowPosY - 1, pos.getZ() + z)).getBlock();
                // Interactable blocks contribute no coefficients
                if (!(selectedBlock instanceof IMatrixInteractableBlock)) {
                    MatrixCoefficients coefficients = MatrixCoefficientsManager.getCoefficients(selectedBlock.asItem());

                    if (!coefficients.equals(MatrixCoefficients.EMPTY)) {
                        this.momentum += coefficients.momentum();
                        this.entropy += coefficients.entropy();
                        this.synergism += coefficients.synergism();
                    }
                }
            }
        }
        this.syncData();
    }

    public void explode(BlockPos pos, int strength) {
        // Does nothing on the client or when explosions are disabled in config; the caller
        // supplies the strength.
        if (level == null || level.isClientSide() || !ChronoConfig.shouldMatrixExplode)
            return;

        level.explode(null, pos.getX(), pos.getY(), pos.getZ(), strength, Level.ExplosionInteraction.BLOCK);
    }

    public void evaluateCoefficients() {
        this.evaluateSynergism();
        this.evaluateMomentum();
        this.evaluateEntropy();
    }

    public void evaluateSynergism() {
    }

    public void evaluateEntropy() {
    }

    public void evaluateMomentum() {
    }

    public long getMomentum() {
        return momentum;
    }

    public long getSynergism() {
        return synergism;
    }

    public long getEntropy() {
        return entropy;
    }

    public long getPerplexity() {
        return perplexity;
    }

    public void handleAnimation() {
        // While the beacon is active and no craft is running, CIRCLE is set on every tick with a
        // fresh 15-tick cooldown. It therefore holds until the beacon goes inactive and the
        // cooldown runs out.
        if (beaconActive && !this.currentAnimation.equals(ContinuumMatrixAnimation.CRAFTING)) {
            setAnimation(ContinuumMatrixAnimation.CIRCLE, 15);
        }

        if (animationCooldown > 0) {
            animationCooldown--;
            return;
        }

        // Once the cooldown expires, an IDLE matrix rolls for a disturbance, and any other
        // animation returns to IDLE for 60 ticks. At chance 0.005, a disturbance starts with
        // probability 0.005 per tick. Of those, 0.015 (three times the chance) become RUBIKS for
        // 160 ticks and the rest UNSTABLE for 40.
        if (this.getCurrentAnimation() == ContinuumMatrixAnimation.IDLE) {
            if (Math.random() < this.getStabilityDisturbanceChance()) {
                if (Math.random() < this.getStabilityDisturbanceChance() * 3) {
                    setAnimation(ContinuumMatrixAnimation.RUBIKS, 160);
                } else {
                    setAnimation(ContinuumMatrixAnimation.UNSTABLE, 40);
                }
            }
        } else {
            setAnimation(ContinuumMatrixAnimation.IDLE, 60);
        }

    }

    public ContinuumMatrixAnimation getCurrentAnimation() {
        return currentAnimation;
    }

    public void setAnimationWithoutDuration(ContinuumMatrixAnimation animation) {
        this.currentAnimation = animation;
        this.syncData();
    }

    public void setAnimation(ContinuumMatrixAnimation animation, int animationCooldown) {
        this.currentAnimation = animation;
        this.animationCooldown = animationCooldown;
        this.shouldTransition = true;
        this.syncData();
    }

    /**
     * Same as setAnimation, except that shouldTransition is stored and synced as false instead of
     * true.
     */
    public void setAnimationWithoutTransition(ContinuumMatrixAnimation animation, int animationCooldown) {
        this.currentAnimation = animation;
        this.animationCooldown = animationCooldown;
        this.shouldTransition = false;
        this.syncData();
    }

    /**
     * Returns the chance that the matrix will have an unstable disturbance.
     */
    public double getStabilityDisturbanceChance() {
        // Fixed value that handleAnimation uses both as the per-tick disturbance chance and,
        // tripled, as the chance that a disturbance is the RUBIKS one.
        return 0.005;
    }

    @Override
    public void load(CompoundTag nbt) {
        super.load(nbt);
        // The animation is parsed by the enum name that saveAdditional writes, and a missing key
        // keeps the current value. Other missing keys read as 0 or false, the CompoundTag
        // defaults.
        if (nbt.contains("Animation")) {
            currentAnimation = ContinuumMatrixAnimation.valueOf(nbt.getString("Animation"));
        }

        this.animationCooldown = nbt.getInt("AnimationCooldown");
        this.tickCounter = nbt.getInt("TickCounter");
        this.synergism = nbt.getLong("Synergism");
        this.momentum = nbt.getLong("Momentum");
        // Entropy is stored under the Stability key, and load and save must keep that pairing.
        this.entropy = nbt.getLong("Stability");
        this.perplexity = nbt.getLong("Perplexity");
        this.beaconActive = nbt.getBoolean("Beacon");
        this.shouldTransition = nbt.getBoolean("Transition");
        this.maxCraftingTicks = nbt.getInt("MaxCraftingTicks");
        this.craftingTicks = nbt.getInt("CraftingTicks");
        this.isCraftingState = nbt.getBoolean("IsCraftingState");

        // An absent result key means no pending drop, since saveAdditional omits the key when the
        // stack is empty.
        if (nbt.contains("PendingRecipeResult", Tag.TAG_COMPOUND)) {
            this.pendingRecipeResult = ItemStack.of(nbt.getCompound("PendingRecipeResult"));
        } else {
            this.pendingRecipeResult = ItemStack.EMPTY;
        }
    }

    @Override
    protected void saveAdditional(CompoundTag nbt) {
        super.saveAdditional(nbt);
        nbt.putString("Animation", this.currentAnimation.name());
        nbt.putInt("AnimationCooldown", this.animationCooldown);
        nbt.putInt("TickCounter", this.tickCounter);
        nbt.putLong("Synergism", this.synergism);
        nbt.putLong("Momentum", this.momentum);
        nbt.putLong("Stability", this.entropy);
        nbt.putLong("Perplexity", this.perplexity);
        nbt.putBoolean("Beacon", this.beaconActive);
        nbt.putBoolean("Transition", this.shouldTransition);
        nbt.putInt("MaxCraftingTicks", this.maxCraftingTicks);
        nbt.putInt("CraftingTicks", this.craftingTicks);
        nbt.putBoolean("IsCraftingState", this.isCraftingState);

        if (!this.pendingRecipeResult.isEmpty()) {
            nbt.put("PendingRecipeResult", pendingRecipeResult.save(new CompoundTag()));
        }
    }

    @Override
    public @NotNull CompoundTag getUpdateTag() {
        // The update tag carries the full saved state, so clients receive the animation,
        // coefficients and crafting progress; getUpdatePacket below sends this same tag.
        CompoundTag tag = super.getUpdateTag();
        saveAdditional(tag);
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

}
