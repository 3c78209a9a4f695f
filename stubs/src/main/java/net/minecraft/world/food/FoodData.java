// Stand-in for Minecraft's FoodData, written from this project's callers.
package net.minecraft.world.food;

public class FoodData {
	int food = 20;

	/**
	 * Saturation is ignored here, while Minecraft's FoodData adds it too.
	 */
	public void m_38707_(int add, float saturation) { food = Math.min(food + add, 20); }
	public int m_38702_() { return food; }
	public void m_38705_(int v) { food = v; }
}
