/*
 * Carries the full context of one matrix craft to listeners: where it happens, which singularity
 * and recipe are involved, the input container, the player and the result stack. Every field is
 * final and set once in the constructor, so a listener cannot replace any of them and can only
 * read them or cancel.
 */
package net.bratetra.chrono.api.events;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;
import net.bratetra.chrono.common.block_entities.ContinuumMatrixSingularityBlockEntity;
import net.bratetra.chrono.common.recipes.ContinuumMatrixRecipe;
import net.bratetra.chrono.common.recipes.MatrixRecipeContainer;

/**
 * Posted on the Forge bus before a matrix craft consumes anything. Cancelling it stops the craft.
 */
@Cancelable
public class ContinuumMatrixCraftEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private final ContinuumMatrixSingularityBlockEntity blockEntity;
    private final ContinuumMatrixRecipe recipe;
    private final MatrixRecipeContainer container;
    private final Player player;
    private final ItemStack result;

    /**
     * Each argument is stored as given, with no null checks.
     */
    public ContinuumMatrixCraftEvent(Level level, BlockPos pos, ContinuumMatrixSingularityBlockEntity blockEntity, ContinuumMatrixRecipe recipe,
                                     MatrixRecipeContainer container, Player player, ItemStack result) {
        this.level = level;
        this.pos = pos;
        this.blockEntity = blockEntity;
        this.recipe = recipe;
        this.container = container;
        this.player = player;
        this.result = result;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public ContinuumMatrixSingularityBlockEntity getBlockEntity() {
        return blockEntity;
    }

    public ContinuumMatrixRecipe getRecipe() {
        return recipe;
    }

    public MatrixRecipeContainer getContainer() {
        return container;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * The stack returned is the same instance passed to the constructor, not a copy.
     */
    public ItemStack getResult() {
        return result;
    }
}
