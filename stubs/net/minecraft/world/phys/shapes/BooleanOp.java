// Stand-in for Minecraft's BooleanOp.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    BooleanOp OR = new BooleanOp() {};
    BooleanOp f_82695_ = OR;
}
