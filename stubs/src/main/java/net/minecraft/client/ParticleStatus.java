// Stand-in for Minecraft's ParticleStatus, written from this project's callers.
package net.minecraft.client;

public enum ParticleStatus { ALL, DECREASED, MINIMAL }
