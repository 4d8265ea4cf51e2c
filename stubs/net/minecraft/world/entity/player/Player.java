// Stand-in for Minecraft's Player: two hands, a facing, sneaking and the messages shown to it.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import java.util.*;

public class Player extends LivingEntity {
    private ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
    private final List<String> messages;
    private Direction facing = Direction.NORTH;

    public Player(Level level, List<String> messages) {
        super(level);
        this.messages = messages;
    }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack; }
    public void displayClientMessage(Component message, boolean actionBar) { messages.add((level.isClientSide() ? "[client] " : "[server] ") + message.getString()); }
    public void m_5661_(Component message, boolean actionBar) { displayClientMessage(message, actionBar); }
    /**
     * Ignored here; Minecraft sets the entity's crouching flag.
     */
    public void setShiftKeyDown(boolean down) {}
    /**
     * Always north here; Minecraft derives the facing from the yaw.
     */
    public Direction getDirection() { return facing; }
}
