// Stand-in for Forge's FMLCommonSetupEvent, written from this project's callers.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
