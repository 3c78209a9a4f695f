// Stand-in for Minecraft 1.20.1 BooleanProperty, written from this project's callers.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class BooleanProperty extends Property<Boolean> {
	BooleanProperty(String name) { super(name, List.of(true, false)); }
	public static BooleanProperty m_61465_(String name) { return new BooleanProperty(name); }
}
