// Stand-in for Minecraft's Block: state definition, default state, placement hooks and loot-table drops.
package net.minecraft.world.level.block;

import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.registries.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_NEIGHBORS = 1, UPDATE_CLIENTS = 2, UPDATE_ALL = 3;
    protected final StateDefinition<Block, BlockState> stateDefinition;
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = f_49792_ = builder.create();
        registerDefaultState(stateDefinition.any());
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { m_7926_(builder); }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void registerDefaultState(BlockState state) { defaultState = state; }
    protected final void m_49959_(BlockState state) { registerDefaultState(state); }
    public final BlockState defaultBlockState() { return defaultState; }
    public final BlockState m_49966_() { return defaultBlockState(); }
    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
    public Properties properties() { return properties; }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return box(x1, y1, z1, x2, y2, z2); }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return m_5573_(context); }
    public BlockState m_5573_(BlockPlaceContext context) { return defaultBlockState(); }
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
    public ResourceLocation getId() { return ForgeRegistries.BLOCKS.getKey(this); }
    /**
     * Slashes in the path are kept here, whereas Minecraft's description ids turn them into dots.
     */
    public String getDescriptionId() { return "block." + getId().getNamespace() + "." + getId().getPath(); }
    public MutableComponent getName() { return Component.translatable(getDescriptionId()); }
    public MutableComponent m_49954_() { return getName(); }
    public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    /** Drops from the block's loot table in the data pack: item entries, with copy_nbt from the block entity. */
    public static List<ItemStack> getDrops(BlockState state, Level level, BlockPos pos, BlockEntity be) {
        // Unlike Minecraft's loot system, this reads the table straight from the classpath and
        // gives one stack of count one per minecraft:item entry; rolls, conditions and other entry
        // types are ignored, and a missing table gives an empty list.
        ResourceLocation id = state.getBlock().getId();
        List<ItemStack> drops = new ArrayList<>();
        String path = "data/" + id.getNamespace() + "/loot_tables/blocks/" + id.getPath() + ".json";
        try (InputStream in = Block.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return drops;
            JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement pool : table.getAsJsonArray("pools")) {
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    JsonObject e = entry.getAsJsonObject();
                    if (!e.get("type").getAsString().equals("minecraft:item")) continue;
                    ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(e.get("name").getAsString())));
                    if (e.has("functions")) for (JsonElement f : e.getAsJsonArray("functions")) applyFunction(f.getAsJsonObject(), stack, be);
                    drops.add(stack);
                }
            }
        } catch (java.io.IOException ex) {
            throw new java.io.UncheckedIOException(ex);
        }
        return drops;
    }

    private static void applyFunction(JsonObject function, ItemStack stack, BlockEntity be) {
        if (!function.get("function").getAsString().equals("minecraft:copy_nbt") || be == null) return;
        CompoundTag source = be.saveWithFullMetadata();
        for (JsonElement op : function.getAsJsonArray("ops")) {
            String from = op.getAsJsonObject().get("source").getAsString();
            String[] to = op.getAsJsonObject().get("target").getAsString().split("\\.");
            // The source is one top-level key and the target a dotted path of compounds, and the
            // value always replaces; Minecraft parses both as NBT paths and honours the op mode.
            Tag value = source.get(from);
            if (value == null) continue;
            CompoundTag target = stack.getOrCreateTag();
            for (int i = 0; i < to.length - 1; i++) {
                if (!target.contains(to[i], Tag.TAG_COMPOUND)) target.put(to[i], new CompoundTag());
                target = target.getCompound(to[i]);
            }
            target.put(to[to.length - 1], value.copy());
        }
    }

    @Override public String toString() { return "Block{" + getId() + "}"; }
}
