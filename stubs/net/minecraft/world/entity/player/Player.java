// Stand-in for Minecraft's Player: two hands, a facing, sneaking and the messages shown to it.
package net.minecraft.world.entity.player;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.List;

public class Player extends LivingEntity {
    private ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
    private final List<String> messages;
    private boolean shiftKeyDown;
    private Direction facing = Direction.NORTH;

    public Player(Level level, List<String> messages) {
        super(level);
        this.messages = messages;
    }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack;
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        messages.add((level.isClientSide() ? "[client] " : "[server] ") + message.getString());
    }

    public void m_5661_(Component message, boolean actionBar) { displayClientMessage(message, actionBar); }
    public void sendSystemMessage(Component message) { displayClientMessage(message, false); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public Direction getDirection() { return facing; }
    public void setLevel(Level level) { this.level = level; }
}
