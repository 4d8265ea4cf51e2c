// Stand-in for Forge's IConditionBuilder (recipe condition helpers; none are called).
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {}
