// Stand-in for Minecraft's RecipeCategory (recipe book tab; also the advancement folder).
package net.minecraft.data.recipes;

public enum RecipeCategory {
    MISC;
    public String getFolderName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
