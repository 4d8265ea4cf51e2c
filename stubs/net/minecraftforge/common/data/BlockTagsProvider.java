// Stand-in for Forge's BlockTagsProvider.
package net.minecraftforge.common.data;

import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.data.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;
import java.util.concurrent.*;

public abstract class BlockTagsProvider extends IntrinsicHolderTagsProvider<Block> {
    /**
     * The helper is dropped here, while Forge passes it on to its superclass.
     */
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup, String modId, ExistingFileHelper helper) { super(output, ForgeRegistries.BLOCKS, lookup, modId); }
}
