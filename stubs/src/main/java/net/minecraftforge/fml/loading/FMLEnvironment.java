// Stand-in for Forge's FMLEnvironment, written from this project's callers.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.*;

public class FMLEnvironment { public static Dist dist = Dist.DEDICATED_SERVER; }
