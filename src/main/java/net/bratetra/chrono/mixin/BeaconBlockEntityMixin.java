/*
 * Hooks the end of the beacon block entity's tick to turn dropped items near an active beacon into
 * recipe outputs, and optionally applies the effect configured in ChronoConfig to players in the
 * same box. The tick hook passes its gates and then reads the beacon value through the
 * IBeaconAccessor method this mixin adds. It hands each matched item entity to
 * chrono$executeTransformation, which spawns the replacement stack with the same count, plus
 * particles and sound, before handling the input entity. No state is kept on the mixin beyond the
 * shadowed field.
 */
package net.bratetra.chrono.mixin;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.bratetra.chrono.ChronoConfig;
import net.bratetra.chrono.accessor.IBeaconAccessor;
import net.bratetra.chrono.common.recipes.BeaconEnlightenmentRecipe;
import net.bratetra.chrono.common.recipes.ModRecipes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BeaconBlockEntity.class)
public class BeaconBlockEntityMixin implements IBeaconAccessor {

    @Shadow int f_58650_;

    /**
     * Static because the injected tick is static, so per-beacon data must come through
     * pBlockEntity rather than this.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private static void onTick(Level pLevel, BlockPos pPos, BlockState pState, BeaconBlockEntity pBlockEntity, CallbackInfo ci) {

        // Server only
        if (pLevel.m_5776_()) {
            return;
        }

        // Only run every 3 ticks
        if (pLevel.m_46467_() % 3 != 0) {
            return;
        }

        // The mixin makes every BeaconBlockEntity implement IBeaconAccessor, so this pattern
        // mainly provides typed access to chrono$getLevels.
        if (pBlockEntity instanceof IBeaconAccessor beaconAccessor) {

            int level = beaconAccessor.chrono$getLevels();

            // Skip if the beacon level is not met
            if (level <= 0) {
                return;
            }

            // The same box is reused below for the player query, so items and players share one
            // scan area.
            AABB scanArea = new AABB(pPos).m_82377_(0, 5, 0).m_82363_(0, 5, 0);
            List<ItemEntity> itemEntities = pLevel.m_45976_(ItemEntity.class, scanArea);

            for (ItemEntity itemEntity : itemEntities) {

                // The stack is wrapped in a one-slot container because the recipe lookup takes a
                // container.
                SimpleContainer container = new SimpleContainer(itemEntity.m_32055_());

                // Search for a recipe in the given level
                Optional<BeaconEnlightenmentRecipe> recipe = pLevel.m_7465_()
                        .m_44015_(ModRecipes.BEACON_ENLIGHTENMENT_TYPE.get(), container, pLevel);

                recipe.ifPresent(beaconTradingRecipe -> {
                    chrono$executeTransformation(pLevel, itemEntity, beaconTradingRecipe);
                });

            }

            if (!ChronoConfig.beaconGlowingEffect) {
                return;
            }

            // Only on even game ticks
            if (pLevel.m_46467_() % 2 != 0) {
                return;
            }

            List<Player> players = pLevel.m_45976_(Player.class, scanArea);

            for (Player pl : players) {
                // Duration comes from ChronoConfig.beaconGlowingEffectLength, and a new instance
                // is applied each time this branch runs.
                pl.m_7292_(new MobEffectInstance(MobEffects.f_19619_, ChronoConfig.beaconGlowingEffectLength));
            }

        }
    }

    /**
     * Called once per matching item entity per scan. Every position used below is read from the
     * input entity before that entity is handled on the last line.
     */
    @Unique
    private static void chrono$executeTransformation(Level level, ItemEntity itemEntity, BeaconEnlightenmentRecipe recipe) {

        // Get the base item from the item entity
        ItemStack inputStack = itemEntity.m_32055_();

        // Get the result of the recipe for the given level
        ItemStack outputStack = recipe.m_8043_(level.m_9598_()).m_41777_();

        // Match the count of the input stack
        outputStack.m_41764_(inputStack.m_41613_());

        // Create new output item entity
        ItemEntity outputEntity = new ItemEntity(
                level,
                itemEntity.m_20185_(),
                itemEntity.m_20186_(),
                itemEntity.m_20189_(),
                outputStack
        );

        outputEntity.m_20256_(itemEntity.m_20184_());

        level.m_7967_(outputEntity);

        // The particle call needs a ServerLevel, so particles and sound are issued only when the
        // level has that type; the output entity is spawned and the input handled either way.
        if (level instanceof ServerLevel serverLevel) {

            serverLevel.m_8767_(ParticleTypes.f_123810_,
                    itemEntity.m_20185_(),
                    itemEntity.m_20186_(),
                    itemEntity.m_20189_(),
                    20,
                    0.1, 0.1, 0.1, 0.1
            );

            level.m_5594_(null, itemEntity.m_20183_(), SoundEvents.f_144243_, SoundSource.BLOCKS, 1, 1);

        }

        itemEntity.m_146870_();
    }

    /**
     * Implements IBeaconAccessor by returning the shadowed field unchanged; onTick treats values
     * of 0 or below as inactive.
     */
    @Override
    public int chrono$getLevels() {
        return f_58650_;
    }
}
