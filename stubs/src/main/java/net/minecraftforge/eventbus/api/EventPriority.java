// Stand-in for Forge's eventbus EventPriority, written from this project's callers.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
