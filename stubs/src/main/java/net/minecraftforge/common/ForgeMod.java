// Stand-in for Forge's ForgeMod, written from this project's callers.
package net.minecraftforge.common;

import net.minecraft.resources.*;
import net.minecraftforge.fluids.*;
import net.minecraftforge.registries.*;

public class ForgeMod {
	public static final RegistryObject<FluidType> WATER_TYPE = RegistryObject.standInOf(new ResourceLocation("water"), new FluidType());
	/**
	 * Unlike Forge's, this lava type has only default properties.
	 */
	public static final RegistryObject<FluidType> LAVA_TYPE = RegistryObject.standInOf(new ResourceLocation("lava"), new FluidType());
}
