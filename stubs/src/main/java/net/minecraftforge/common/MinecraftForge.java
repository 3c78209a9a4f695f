// Stand-in for Forge's MinecraftForge, written from this project's callers.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;

public class MinecraftForge { public static final IEventBus EVENT_BUS = new EventBus(); }
