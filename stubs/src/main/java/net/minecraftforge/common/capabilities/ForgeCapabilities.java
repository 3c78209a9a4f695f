// Stand-in for Forge's ForgeCapabilities, written from this project's callers.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.*;

public class ForgeCapabilities { public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>(); }
