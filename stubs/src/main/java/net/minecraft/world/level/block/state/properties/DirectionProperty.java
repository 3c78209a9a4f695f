// Stand-in for Minecraft 1.20.1 DirectionProperty, written from this project's callers.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import net.minecraft.core.*;

public class DirectionProperty extends Property<Direction> {
	DirectionProperty(String name) { super(name, List.of(Direction.values())); }
	public static DirectionProperty m_156949_(String name) { return new DirectionProperty(name); }
}
