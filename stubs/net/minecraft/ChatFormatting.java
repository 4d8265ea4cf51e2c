// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting { GOLD, BOLD, AQUA, RED, GREEN, LIGHT_PURPLE }
