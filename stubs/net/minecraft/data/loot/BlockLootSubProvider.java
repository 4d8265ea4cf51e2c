// Stand-in for Minecraft's BlockLootSubProvider: one table per known block, checked like vanilla.
package net.minecraft.data.loot;

import net.minecraft.resources.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.registries.*;
import java.util.*;
import java.util.function.*;

public abstract class BlockLootSubProvider {
    protected final Set<Item> explosionResistant;
    protected final Map<ResourceLocation, LootTable.Builder> map = new HashMap<>();
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) { this.explosionResistant = explosionResistant; }
    protected void generate() { m_245660_(); }
    protected void m_245660_() {}
    protected Iterable<Block> getKnownBlocks() { return ForgeRegistries.BLOCKS.getValues(); }
    /**
     * Unlike the game, ignores enabledFeatures, skips no block for lacking a loot table, and
     * leaves tables built for non-blocks in map unreported; the table id always comes from the
     * block's registry name.
     */
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        generate();
        Set<ResourceLocation> seen = new HashSet<>();
        for (Block block : getKnownBlocks()) {
            ResourceLocation table = lootTable(block);
            if (!seen.add(table)) continue;
            LootTable.Builder b = map.remove(table);
            if (b == null) throw new IllegalStateException("Missing loottable '" + table + "' for '" + ForgeRegistries.BLOCKS.getKey(block) + "'");
            output.accept(table, b);
        }
    }
    private static ResourceLocation lootTable(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(id.getNamespace(), "blocks/" + id.getPath());
    }
    public LootTable.Builder createSingleItemTable(ItemLike item) {
        LootPool.Builder pool = LootPool.lootPool().add(item);
        if (!explosionResistant.contains(item.asItem())) pool.when("minecraft:survives_explosion");
        return LootTable.lootTable().withPool(pool);
    }
    public LootTable.Builder m_247033_(ItemLike item) { return createSingleItemTable(item); }
    protected void add(Block block, Function<Block, LootTable.Builder> factory) { add(block, factory.apply(block)); }
    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) { add(block, factory); }
    protected void add(Block block, LootTable.Builder builder) { map.put(lootTable(block), builder); }
    public void dropSelf(Block block) { add(block, createSingleItemTable(block)); }
    public void m_245724_(Block block) { dropSelf(block); }
}
