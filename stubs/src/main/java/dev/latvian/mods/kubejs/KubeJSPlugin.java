// Stand-in for KubeJS's plugin base, written from this project's callers.
package dev.latvian.mods.kubejs;

import dev.latvian.mods.kubejs.script.*;

public class KubeJSPlugin {
	public void registerEvents() {}
	public void registerBindings(BindingsEvent event) {}
}
