// Stand-in for Minecraft's ServerLevel: ticks, and sends block changes with block entity data to the client's level.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private Level client;

    public ServerLevel(MinecraftServer server) {
        super(false, server.getRecipeManager());
        this.server = server;
    }

    @Override public MinecraftServer getServer() { return server; }
    public void setClient(Level client) { this.client = client; }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Copies the new state straight into the linked client level and passes it the update
        // packet, instead of sending to tracking players.
        if (client == null) return;
        client.setBlock(pos, newState, flags);
        BlockEntity be = getBlockEntity(pos);
        BlockEntity clientBe = client.getBlockEntity(pos);
        if (be != null && clientBe != null && be.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet) clientBe.onDataPacket(packet);
    }

    public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        events.add("particles " + type + " x" + count + " at " + String.format("%.2f, %.2f, %.2f", x, y, z));
        // Returns count, while Minecraft returns the number of players the particles were sent to.
        return count;
    }

    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return sendParticles(type, x, y, z, count, dx, dy, dz, speed);
    }

    public void tick() {
        gameTime++;
        tickBlockEntities();
        tickEntities();
    }
}
