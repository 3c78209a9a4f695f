// Stand-in for Forge's Capability, written from this project's callers.
package net.minecraftforge.common.capabilities;

public class Capability<T> {}
