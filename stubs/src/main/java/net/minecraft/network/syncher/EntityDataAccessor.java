// Stand-in for Minecraft's EntityDataAccessor, written from this project's callers.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int m_135015_) {}
