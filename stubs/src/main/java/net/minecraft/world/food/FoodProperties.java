// Stand-in for Minecraft's FoodProperties, written from this project's callers.
package net.minecraft.world.food;

public record FoodProperties(int m_38744_, float m_38745_) {}
