// Stand-in for Minecraft's FriendlyByteBuf: a byte buffer recipes travel to clients in.
package net.minecraft.network;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import java.io.*;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private DataInputStream in() {
        if (in == null) in = new DataInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    private interface IO<T> { T run() throws IOException; }

    private <T> T io(IO<T> f) {
        try { return f.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /**
     * Writes four fixed bytes, not Minecraft's variable-length encoding.
     */
    public FriendlyByteBuf writeVarInt(int v) { return io(() -> { out.writeInt(v); return this; }); }
    public int readVarInt() { return io(() -> in().readInt()); }
    public FriendlyByteBuf writeLong(long v) { return io(() -> { out.writeLong(v); return this; }); }
    public long readLong() { return io(() -> in().readLong()); }
    public FriendlyByteBuf writeBoolean(boolean v) { return io(() -> { out.writeBoolean(v); return this; }); }
    public boolean readBoolean() { return io(() -> in().readBoolean()); }
    public FriendlyByteBuf writeUtf(String s) { return io(() -> { out.writeUTF(s); return this; }); }
    public String readUtf() { return io(() -> in().readUTF()); }
    /**
     * Sends the stack as SNBT text, while Minecraft writes the item, count and tag as binary
     * fields.
     */
    public FriendlyByteBuf writeItem(ItemStack stack) { return writeUtf(stack.save(new CompoundTag()).toString()); }
    public ItemStack readItem() { return ItemStack.of(TagParser.parseTag(readUtf())); }
}
