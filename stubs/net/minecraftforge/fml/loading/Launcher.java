// Stand-in for the game's launcher (server and client in one): boots the mod, then runs one command a line from standard input.
package net.minecraftforge.fml.loading;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.data.loading.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.registries.*;
import mezz.jei.library.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public class Launcher {
    public final ModLoader loader;
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();
    public final ClientLevel clientLevel = new ClientLevel(new RecipeManager());
    public final List<String> messages = new ArrayList<>();
    public final Player player = new Player(level, messages);
    public final Player clientPlayer = new Player(clientLevel, messages);

    public Launcher(Path gameDir) throws Exception {
        loader = ModLoader.load(gameDir);
        server.getRecipeManager().loadFromClassPath();
        List<Recipe<?>> sent = new ArrayList<>();
        for (Recipe<?> recipe : server.getRecipeManager().getRecipes()) {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            RecipeSerializer serializer = recipe.getSerializer();
            serializer.toNetwork(buf, recipe);
            sent.add(serializer.fromNetwork(recipe.getId(), buf));
        }
        clientLevel.getRecipeManager().replaceRecipes(sent);
        level.setClient(clientLevel);
        level.addFreshEntity(player);
        Minecraft.getInstance().setLevel(clientLevel);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
    }

    public static void main(String[] args) throws Exception {
        List<String> opts = List.of(args);
        Path gameDir = Path.of(opts.contains("--gameDir") ? opts.get(opts.indexOf("--gameDir") + 1) : ".");
        if (opts.contains("--data")) {
            // Existing resources are always read from src/main/resources here, while Forge's data
            // run takes them from its --existing arguments.
            DatagenModLoader.runDataGen(ModLoader.load(gameDir).getModEventBus(), Path.of(opts.get(opts.indexOf("--data") + 1)), Path.of("src/main/resources"));
            return;
        }
        Launcher game = new Launcher(gameDir);
        System.out.println("Blocks: " + ForgeRegistries.BLOCKS.getValues().stream().map(Block::getId).filter(id -> id.getNamespace().equals("chrono")).toList());
        System.out.println("Items: " + ForgeRegistries.ITEMS.getValues().stream().map(Item::toString).filter(id -> id.startsWith("chrono:")).toList());
        for (CreativeModeTab tab : ForgeRegistry.<CreativeModeTab>get(new ResourceLocation("creative_mode_tab")).getValues()) {
            System.out.println("Tab " + tab.getDisplayName().getString() + ": " + tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                System.out.println(game.run(line));
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
    }

    public String run(String line) throws Exception {
        String[] a = line.trim().split("\\s+", 5);
        return switch (a[0]) {
            case "setblock" -> {
                BlockPos pos = pos(a, 1);
                level.setBlock(pos, parseState(line.trim().split("\\s+")[4]), Block.UPDATE_ALL);
                yield describe(pos);
            }
            case "give" -> {
                // This overwrites the main-hand stack, while the game's give command adds the
                // items to the inventory.
                player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
                syncHands();
                yield "Hand: " + player.getItemInHand(InteractionHand.MAIN_HAND);
            }
            case "use" -> use(line.trim().split("\\s+"));
            case "break" -> {
                BlockPos pos = pos(a, 1);
                level.destroyBlock(pos, true);
                yield describe(pos);
            }
            case "summon" -> {
                String[] s = line.trim().split("\\s+");
                ItemStack stack = new ItemStack(item(s[1]), s.length > 5 ? Integer.parseInt(s[5]) : 1);
                level.addFreshEntity(new net.minecraft.world.entity.item.ItemEntity(level, Double.parseDouble(s[2]), Double.parseDouble(s[3]), Double.parseDouble(s[4]), stack));
                yield "Summoned " + stack;
            }
            case "tick" -> {
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                tick(n);
                yield "Ticked " + n + " (game time " + level.getGameTime() + ")";
            }
            case "tp" -> {
                double x = Double.parseDouble(a[1]), y = Double.parseDouble(a[2]), z = Double.parseDouble(a[3]);
                player.setPos(x, y, z);
                clientPlayer.setPos(x, y, z);
                Minecraft.getInstance().gameRenderer.getMainCamera().setPosition(new Vec3(x, y, z));
                yield "Player at " + x + ", " + y + ", " + z;
            }
            case "data" -> {
                BlockPos pos = pos(a, 1);
                BlockEntity be = level.getBlockEntity(pos);
                if (a.length > 4 && be != null) {
                    be.load(be.saveWithFullMetadata().merge(TagParser.parseTag(a[4])));
                    be.setChanged();
                    level.sendBlockUpdated(pos, be.getBlockState(), be.getBlockState(), Block.UPDATE_ALL);
                }
                yield describe(pos);
            }
            case "pickup" -> {
                // As when the player walks over it: the nearest item entity goes into the main hand.
                ItemEntity nearest = (ItemEntity) level.getEntities().stream().filter(e -> e instanceof ItemEntity).min(Comparator.comparingDouble(e ->
                        Math.pow(e.getX() - player.getX(), 2) + Math.pow(e.getY() - player.getY(), 2) + Math.pow(e.getZ() - player.getZ(), 2))).orElse(null);
                if (nearest == null) yield "No item entity to pick up";
                // This takes the nearest item at any distance and overwrites the held stack, while
                // in the game only items close by are picked up, after their pickup delay, into
                // the inventory.
                level.getEntities().remove(nearest);
                player.setItemInHand(InteractionHand.MAIN_HAND, nearest.getItem());
                syncHands();
                yield "Hand: " + player.getItemInHand(InteractionHand.MAIN_HAND);
            }
            case "hand" -> "Hand: " + player.getItemInHand(InteractionHand.MAIN_HAND);
            case "entities" -> entities();
            case "render" -> {
                BlockEntity be = clientLevel.getBlockEntity(pos(a, 1));
                var drawn = be == null ? null : Minecraft.getInstance().getBlockEntityRenderDispatcher().render(be, a.length > 4 ? Float.parseFloat(a[4]) : 0F);
                yield drawn == null ? "Nothing to render" : drawn.describe();
            }
            case "jei" -> JeiRuntime.start(loader.getJeiPlugins()).describe();
            case "reload" -> {
                loader.loadConfigs(true);
                yield "Configs reloaded";
            }
            default -> "Unknown command " + a[0];
        };
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tickServer();
            clientLevel.tick(level.getGameTime());
        }
    }

    /** A right-click: the client runs its part first, then the server, each as the game orders it. */
    private String use(String[] a) {
        BlockPos pos = pos(a, 1);
        Direction face = a.length > 4 && Direction.byName(a[4]) != null ? Direction.byName(a[4]) : Direction.UP;
        boolean sneak = a[a.length - 1].equals("sneak");
        Vec3 hit = new Vec3(pos.getX() + 0.5 + face.getStepX() * 0.5, pos.getY() + 0.5 + face.getStepY() * 0.5, pos.getZ() + 0.5 + face.getStepZ() * 0.5);
        BlockHitResult hitResult = new BlockHitResult(hit, face, pos, false);
        InteractionResult client = useItemOn(clientPlayer, clientLevel, hitResult, sneak);
        InteractionResult result = useItemOn(player, level, hitResult, sneak);
        // As the game answers every use: the server's blocks at both positions, which undoes a wrong client guess.
        for (BlockPos p : List.of(pos, pos.relative(face))) level.sendBlockUpdated(p, level.getBlockState(p), level.getBlockState(p), Block.UPDATE_ALL);
        syncHands();
        return "Client " + client + ", server " + result + "; hand: " + player.getItemInHand(InteractionHand.MAIN_HAND) + "\n" + describe(pos);
    }

    private static InteractionResult useItemOn(Player player, Level level, BlockHitResult hit, boolean sneak) {
        player.setShiftKeyDown(sneak);
        InteractionHand hand = InteractionHand.MAIN_HAND;
        ItemStack stack = player.getItemInHand(hand);
        UseOnContext context = new UseOnContext(player, hand, hit);
        if (!stack.isEmpty()) {
            InteractionResult first = stack.getItem().onItemUseFirst(stack, context);
            if (first != InteractionResult.PASS) return first;
        }
        // Only the used stack decides here, while the game skips the block's use when the player
        // sneaks with an item in either hand.
        if (!(sneak && !stack.isEmpty())) {
            InteractionResult used = level.getBlockState(hit.getBlockPos()).use(level, player, hand, hit);
            if (used.consumesAction()) return used;
        }
        // There is no cooldown check here, while the game passes while the item is on cooldown.
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(context);
    }

    private void syncHands() { for (InteractionHand hand : InteractionHand.values()) clientPlayer.setItemInHand(hand, player.getItemInHand(hand).copy()); }

    public String describe(BlockPos pos) {
        BlockEntity be = level.getBlockEntity(pos);
        return "Block at " + pos.toShortString() + ": " + level.getBlockState(pos) + (be == null ? "" : " " + be.saveWithFullMetadata());
    }

    private String entities() {
        StringBuilder out = new StringBuilder();
        for (Entity e : level.getEntities()) if (!(e instanceof Player)) out.append(e).append('\n');
        out.append("Player effects: ").append(player.getActiveEffects()).append('\n');
        out.append("Messages: ").append(messages).append('\n');
        out.append("Level events: ").append(level.events);
        return out.toString();
    }

    private static BlockPos pos(String[] a, int i) { return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2])); }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new IllegalArgumentException("Unknown item " + id);
        return item;
    }

    /** Reads a block state such as chrono:chronon_emitter[face=floor,facing=east]. */
    public static BlockState parseState(String text) {
        int bracket = text.indexOf('[');
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(bracket < 0 ? text : text.substring(0, bracket)));
        if (block == null) throw new IllegalArgumentException("Unknown block " + text);
        BlockState state = block.defaultBlockState();
        if (bracket >= 0) {
            for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
                String[] kv = pair.split("=");
                Property property = block.getStateDefinition().getProperties().stream().filter(p -> p.getName().equals(kv[0])).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("Unknown property " + kv[0]));
                state = state.setValue(property, (Comparable) property.getValue(kv[1]).orElseThrow());
            }
        }
        return state;
    }
}
