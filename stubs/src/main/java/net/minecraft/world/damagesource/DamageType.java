// Stand-in for Minecraft's DamageType, written from this project's callers.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {}
