// Stand-in for Minecraft's GuiGraphics: a pose stack and a record of each texture and item drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3f;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<String> drawn = new ArrayList<>();
    public PoseStack pose() { return pose; }
    public PoseStack m_280168_() { return pose(); }
    public List<String> drawn() { return drawn; }
    /**
     * Draws nothing, unlike the game: each blit only appends a line of text to drawn(), with its
     * position moved by the current pose.
     */
    public void blit(net.minecraft.resources.ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) { drawn.add("blit " + tex + " at " + at(x, y) + " uv (" + num(u) + ", " + num(v) + ") size " + w + "x" + h + " of " + texW + "x" + texH); }
    public void renderItem(ItemStack stack, int x, int y) { if (!stack.isEmpty()) drawn.add("item " + stack + " at " + at(x, y)); }
    private String at(int x, int y) { Vector3f p = pose.last().pose().transformPosition(new Vector3f(x, y, 0)); return "(" + Math.round(p.x) + ", " + Math.round(p.y) + ")"; }
    private static String num(float f) { return f == (int) f ? "" + (int) f : "" + f; }
}
