// Stand-in for Forge's FMLClientSetupEvent, written from this project's callers.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}
