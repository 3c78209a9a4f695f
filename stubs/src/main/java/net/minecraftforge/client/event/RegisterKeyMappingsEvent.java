// Stand-in for Forge's RegisterKeyMappingsEvent, written from this project's callers.
package net.minecraftforge.client.event;

import net.minecraft.client.*;
import net.minecraftforge.eventbus.api.*;

public class RegisterKeyMappingsEvent extends Event {
	private final Options options;
	public RegisterKeyMappingsEvent(Options options) { this.options = options; }
	public void register(KeyMapping key) { options.f_92059_.add(key); }
}
