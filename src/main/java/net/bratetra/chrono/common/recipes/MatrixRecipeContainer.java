/*
 * Holds a snapshot of a matrix's state for recipe matching. The beacon flag, held item, four
 * coefficients and flux are fixed at construction, while the pedestal stacks start empty and are
 * filled through setItem. ContinuumMatrixRecipe reads the slots through getItem and
 * getContainerSize, and the other values through the plain getters.
 */
package net.bratetra.chrono.common.recipes;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * What a matrix craft is matched against: one slot per pedestal, the item in the player's hand,
 * the matrix's coefficients, beacon state and stored flux.
 */
public class MatrixRecipeContainer implements Container {
    private final NonNullList<ItemStack> items;
    private final boolean beaconActive;
    private final ItemStack heldItem;
    private final long synergism;
    private final long entropy;
    private final long momentum;
    private final long perplexity;
    private final long timeFlux;

    public MatrixRecipeContainer(int size, boolean beaconActive, ItemStack heldItem, long synergism, long entropy, long momentum, long perplexity, long timeFlux) {
        // The slot count is fixed by size, and every slot starts as ItemStack.EMPTY. An index
        // outside 0 to size-1 throws.
        this.items = NonNullList.withSize(size, ItemStack.EMPTY);
        this.beaconActive = beaconActive;
        // The given stack reference is stored as is.
        this.heldItem = heldItem;
        this.synergism = synergism;
        this.entropy = entropy;
        this.momentum = momentum;
        this.perplexity = perplexity;
        this.timeFlux = timeFlux;
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // NonNullList.set rejects null, so an empty slot must be ItemStack.EMPTY.
        items.set(slot, stack);
    }

    public boolean isBeaconActive() {
        return beaconActive;
    }

    public ItemStack getHeldItem() {
        return heldItem;
    }

    public long getSynergism() {
        return synergism;
    }

    public long getEntropy() {
        return entropy;
    }

    public long getMomentum() {
        return momentum;
    }

    public long getPerplexity() {
        return perplexity;
    }

    public long getTimeFlux() {
        return timeFlux;
    }
}
