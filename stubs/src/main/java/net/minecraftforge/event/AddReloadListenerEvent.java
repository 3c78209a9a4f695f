// Stand-in for Forge's AddReloadListenerEvent, written from this project's callers.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.server.packs.resources.*;
import net.minecraftforge.eventbus.api.*;

public class AddReloadListenerEvent extends Event {
	public List<PreparableReloadListener> listeners = new ArrayList<>();
	public void addListener(PreparableReloadListener listener) { listeners.add(listener); }
}
