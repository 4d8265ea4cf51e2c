// Stand-in for Minecraft's InteractionResult.
package net.minecraft.world;

public enum InteractionResult {
    /**
     * Has no CONSUME_PARTIAL, which Minecraft's enum includes and counts in consumesAction.
     */
    SUCCESS, CONSUME, PASS, FAIL;
    public boolean consumesAction() { return this == SUCCESS || this == CONSUME; }
    public static InteractionResult sidedSuccess(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
    public static InteractionResult m_19078_(boolean clientSide) { return sidedSuccess(clientSide); }
}
