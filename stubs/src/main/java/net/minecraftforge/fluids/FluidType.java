// Stand-in for Forge's FluidType, written from this project's callers.
package net.minecraftforge.fluids;

/**
 * Empty here; Forge's holds fluid properties.
 */
public class FluidType {}
