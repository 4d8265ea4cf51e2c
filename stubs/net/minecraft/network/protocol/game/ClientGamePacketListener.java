// Stand-in for Minecraft's ClientGamePacketListener (the client side of the connection).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
