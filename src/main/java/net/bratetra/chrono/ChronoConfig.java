/*
 * Defines the mod's common configuration and mirrors its values into public static fields. Static
 * initialization runs top to bottom: it writes a file header, then defines each entry on one
 * shared builder in declaration order, and finally builds SPEC. Chrono registers SPEC as the
 * common config. When Forge loads or reloads that file, it posts ModConfigEvent on the mod bus,
 * and onLoad copies every entry into the plain fields. Before that event, the fields hold their
 * own initializers.
 */
package net.bratetra.chrono;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = Chrono.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChronoConfig {
    /**
     * Every define call appends to this one builder, so declaration order decides both the order
     * of entries in the file and which entries SPEC contains.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // File header, attached ahead of the first entry
    static {
        // A comment set on the builder attaches to the next defined entry, so these lines are
        // written above chronoTickCost. Each array element becomes its own comment line.
        BUILDER.comment(new String[]{"=========================================================================",
                "                       CHRONO MOD CONFIGURATION                          ",
                "=========================================================================",
                " Welcome to the configuration file for Chrono.                           ",
                " If you want to configure synergism, entropy, momentum, or perplexity,   ",
                " there is a separate file for that purpose. [chrono_coefficients.json]   ",
                "                                                                         ",
                " For custom recipes and KubeJS integration check out my github.          ",
                " LINK: https://github.com/example-dev/chrono                             ",
                "                                                                         ",
                " I tried to make this mod as customizable as possible for you, if there  ",
                " is something missing, feel free to contact me on curseforge or my email.",
                " CONTACT: chrono.dev@mail.example                                        ",
                "                                                                         ",
                " For Newbies:                                                            ",
                " 1. Values higher than recommended can cause significant server lag or   ",
                "    unintended side effects with simulation mechanics.                   ",
                " 2. If you break your config, delete this file and restart the game      ",
                "    to automatically regenerate it with factory defaults.                ",
                "========================================================================="});
    }

    /**
     * defineInRange takes the key written to the file, the default, and inclusive bounds. A
     * minimum of 0 lets a tick operation cost nothing.
     */
    private static final ForgeConfigSpec.IntValue TICK_TIME_FLUX_COST_BUILDER = BUILDER
            .comment("How much time flux does one tick operation cost.")
            .defineInRange("chronoTickCost", 1, 0, Integer.MAX_VALUE);

    /**
     * The minimum is 1, so a zero interval cannot be configured. The default of 2 means an update
     * every second tick.
     */
    private static final ForgeConfigSpec.IntValue UPDATE_INTERVAL_BUILDER = BUILDER
            .comment("Time between temporal emitters and receptors updates in ticks.")
            .defineInRange("chronoUpdateInterval", 2, 1, Integer.MAX_VALUE);

    /**
     * The range allows up to Integer.MAX_VALUE. The 128 figure in the entry text is advice only
     * and is not enforced by the bounds.
     */
    private static final ForgeConfigSpec.IntValue MAX_INOCULATOR_TICKS_BUILDER = BUILDER
            .comment("Max ticks the Temporal Inoculator can perform per tick. Values greater than 128 not recommended.")
            .defineInRange("maxInoculatorTicks", 10, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.BooleanValue MATRIX_EXPLOSION_BUILDER = BUILDER
            .comment("Should the continuum matrix singularity explode if stabilizers are not present.")
            .define("shouldMatrixExplode", true);

    /**
     * The lower bound of 1 keeps the strength positive whenever the explosion setting is enabled.
     */
    private static final ForgeConfigSpec.IntValue MATRIX_EXPLOSION_STRENGTH_BUILDER = BUILDER
            .comment("How powerful should the matrix explosion be.")
            .defineInRange("matrixExplosionPower", 12, 1, Integer.MAX_VALUE);

    /**
     * This is the only entry with a tight upper bound. Any file value must stay between 1 and 16
     * inclusive.
     */
    private static final ForgeConfigSpec.IntValue MATRIX_COEFFICIENTS_SCAN_REGION_BUILDER = BUILDER
            .comment("Radius of the region where the matrix looks for blocks with coefficients.")
            .defineInRange("matrixCoefficientsScanRadius", 4, 1, 16);

    /**
     * This is the only long entry. Its default equals its upper bound, so the default capacity is
     * Long.MAX_VALUE.
     */
    private static final ForgeConfigSpec.LongValue MATRIX_TIME_FLUX_CAPACITY_BUILDER = BUILDER
            .comment("Continnum Matrix Singularity time flux capacity.")
            .defineInRange("continuumMatrixSingularityTimeFluxCapacity", Long.MAX_VALUE, 0L, Long.MAX_VALUE);
    private static final ForgeConfigSpec.BooleanValue MATRIX_LOGARITHMIC_NOTATION_BUILDER = BUILDER
            .comment("Should the continuum matrix time flux progress bar represent the value using this formula: ln(current_time_flux)/ln(time_flux_capacity). False means the progress bar will be linear which looks better for smaller values.")
            .define("continuumMatrixLogarithmicNotation", true);
    /**
     * The key in the file is continuumMatrixHostileConsumption, while onLoad copies it into
     * matrixConsumesAllTimeFlux. Any lookup in the file has to use the key.
     */
    private static final ForgeConfigSpec.BooleanValue MATRIX_TIME_FLUX_CONSUMPTION_BUILDER = BUILDER
            .comment("Should the continuum matrix consume all stored time flux on recipe. False means it only consumes the time flux needed.")
            .define("continuumMatrixHostileConsumption", false);

    private static final ForgeConfigSpec.BooleanValue BEACON_GLOWING_BUILDER = BUILDER
            .comment("Should minecraft beacon apply glowing to players.")
            .define("beaconGlowingEffect", true);

    /**
     * The duration is in ticks, so the default of 60 is three seconds at the standard 20 ticks per
     * second. A value of 0 is allowed.
     */
    private static final ForgeConfigSpec.IntValue BEACON_EFFECT_LENGTH_BUILDER = BUILDER
            .comment("How long should the beacon glowing effect last? (in ticks)")
            .defineInRange("beaconGlowingEffectTime", 60, 0, Integer.MAX_VALUE);

    /**
     * The minimum is 1, so each absorber cycle spans at least one tick.
     */
    private static final ForgeConfigSpec.IntValue TEMPORAL_ABSORBER_INTERVAL_BUILDER = BUILDER
            .comment("Time between temporal absorber cycles.")
            .defineInRange("temporalAbsorberInterval", 4, 1, Integer.MAX_VALUE);

    /**
     * Generation may be 0. In that case a cycle still runs but adds no time flux.
     */
    private static final ForgeConfigSpec.IntValue TEMPORAL_ABSORBER_GENERATION_BUILDER = BUILDER
            .comment("Amount of time flux generated in one temporal absorber cycle.")
            .defineInRange("temporalAbsorberGeneration", 4, 0, Integer.MAX_VALUE);

    /**
     * Each of the capacity entries that follows allows 0 up to Integer.MAX_VALUE, so an int field
     * can hold any accepted value.
     */
    private static final ForgeConfigSpec.IntValue TEMPORAL_ABSORBER_CAPACITY_BUILDER = BUILDER
            .comment("Temporal absorber time flux capacity.")
            .defineInRange("temporalAbsorberCapacity", 400, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.IntValue TEMPORAL_INOCULATOR_CAPACITY_BUILDER = BUILDER
            .comment("Temporal inoculator time flux capacity.")
            .defineInRange("temporalInoculatorCapacity", 2000, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.IntValue TEMPORAL_RECEPTACULUM_CAPACITY_BUILDER = BUILDER
            .comment("Temporal receptaculum time flux capacity.")
            .defineInRange("temporalReceptaculumCapacity", 128000, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.IntValue CHRONON_RECEPTOR_CAPACITY_BUILDER = BUILDER
            .comment("Chronon receptor time flux capacity.")
            .defineInRange("chrononReceptorCapacity", 8000, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.IntValue CHRONON_EMITTER_CAPACITY_BUILDER = BUILDER
            .comment("Chronon emitter time flux capacity.")
            .defineInRange("chrononEmitterCapacity", 400, 0, Integer.MAX_VALUE);

    /**
     * Each of the three sceptre tiers has its own key and default: 8, 32 and 128. The bounds do
     * not require higher tiers to be larger.
     */
    private static final ForgeConfigSpec.IntValue SCEPTRUM_ACCELERATIONIS_MK1_BUILDER = BUILDER
            .comment("Amount of ticks the sceptrum accelerationis mk1 perform per click. Values above 128 not recommended.")
            .defineInRange("sceptrumAccelerationisMk1Power", 8, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.IntValue SCEPTRUM_ACCELERATIONIS_MK2_BUILDER = BUILDER
            .comment("Amount of ticks the sceptrum accelerationis mk2 perform per click. Values above 128 not recommended.")
            .defineInRange("sceptrumAccelerationisMk2Power", 32, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.IntValue SCEPTRUM_ACCELERATIONIS_MK3_BUILDER = BUILDER
            .comment("Amount of ticks the sceptrum accelerationis mk3 perform per click. Values above 128 not recommended.")
            .defineInRange("sceptrumAccelerationisMk3Power", 128, 0, Integer.MAX_VALUE);

    /**
     * SPEC has to stay after every define. An entry declared below this line would be initialized
     * later and would be missing from the built spec and the file.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These fields keep the values shown here until the first ModConfigEvent. Any read that
     * happens earlier sees these values rather than the ones in the file.
     */
    public static int tickTimeFluxCost = 1;
    public static int chronoUpdateInterval = 2;
    public static int maxInoculatorTicks = 5;
    public static boolean beaconGlowingEffect = false;
    public static int beaconGlowingEffectLength = 60;
    public static int temporalAbsorberInterval = 4;
    public static int temporalAbsorberGeneration = 4;
    public static int temporalInoculatorCapacity = 2000;
    public static int temporalAbsorberCapacity = 400;
    public static int temporalReceptaculumCapacity = 128000;
    public static int chrononReceptorCapacity = 8000;
    public static int chrononEmitterCapacity = 400;

    public static boolean shouldMatrixExplode = true;
    public static int matrixExplosionStrength = 10;
    public static int matrixScanRadius = 4;

    public static int sceptrumAccelerationisMk1Power = 4;
    public static int sceptrumAccelerationisMk2Power = 16;
    public static int sceptrumAccelerationisMk3Power = 64;

    /**
     * This field is a long so it can take the long entry's full range, up to Long.MAX_VALUE.
     */
    public static long continuumMatrixSingularityCapacity = Long.MAX_VALUE;
    public static boolean continuumMatrixLogarithmicNotation = true;
    public static boolean matrixConsumesAllTimeFlux = false;


    /**
     * ModConfigEvent is the parent of both the loading and the reloading events, so this handler
     * runs on the first load and again whenever the file changes. It does not check which config
     * fired, so any config event of this mod refreshes all fields. Reading get() inside the event
     * is valid because the values are loaded by then; in Forge, calling get() earlier fails.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {

        // Each get() returns the boxed value currently held by the spec. It is unboxed into the
        // matching primitive field.
        tickTimeFluxCost = TICK_TIME_FLUX_COST_BUILDER.get();
        chronoUpdateInterval = UPDATE_INTERVAL_BUILDER.get();
        maxInoculatorTicks = MAX_INOCULATOR_TICKS_BUILDER.get();
        beaconGlowingEffect = BEACON_GLOWING_BUILDER.get();
        beaconGlowingEffectLength = BEACON_EFFECT_LENGTH_BUILDER.get();

        temporalAbsorberInterval = TEMPORAL_ABSORBER_INTERVAL_BUILDER.get();
        temporalAbsorberGeneration = TEMPORAL_ABSORBER_GENERATION_BUILDER.get();

        temporalInoculatorCapacity = TEMPORAL_INOCULATOR_CAPACITY_BUILDER.get();
        temporalAbsorberCapacity = TEMPORAL_ABSORBER_CAPACITY_BUILDER.get();
        temporalReceptaculumCapacity = TEMPORAL_RECEPTACULUM_CAPACITY_BUILDER.get();
        chrononReceptorCapacity = CHRONON_RECEPTOR_CAPACITY_BUILDER.get();
        chrononEmitterCapacity = CHRONON_EMITTER_CAPACITY_BUILDER.get();

        shouldMatrixExplode = MATRIX_EXPLOSION_BUILDER.get();
        matrixExplosionStrength = MATRIX_EXPLOSION_STRENGTH_BUILDER.get();
        matrixScanRadius = MATRIX_COEFFICIENTS_SCAN_REGION_BUILDER.get();

        sceptrumAccelerationisMk1Power = SCEPTRUM_ACCELERATIONIS_MK1_BUILDER.get();
        sceptrumAccelerationisMk2Power = SCEPTRUM_ACCELERATIONIS_MK2_BUILDER.get();
        sceptrumAccelerationisMk3Power = SCEPTRUM_ACCELERATIONIS_MK3_BUILDER.get();

        // This is a Long unboxed into the long field; every other numeric entry here goes into an
        // int.
        continuumMatrixSingularityCapacity = MATRIX_TIME_FLUX_CAPACITY_BUILDER.get();
        continuumMatrixLogarithmicNotation = MATRIX_LOGARITHMIC_NOTATION_BUILDER.get();
        matrixConsumesAllTimeFlux = MATRIX_TIME_FLUX_CONSUMPTION_BUILDER.get();


    }
}
