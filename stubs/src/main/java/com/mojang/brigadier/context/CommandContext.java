// Stand-in for Brigadier's CommandContext, written from this project's callers.
package com.mojang.brigadier.context;

import java.util.*;

public record CommandContext<S>(S getSource, Map<String, Object> args) {
	public <V> V getArgument(String name, Class<V> type) {
		// A primitive class such as int.class always fails here; Brigadier maps it to its wrapper
		// first.
		if (!type.isInstance(args.get(name))) throw new IllegalArgumentException("No argument '" + name + "' of type " + type.getSimpleName());
		return type.cast(args.get(name));
	}
}
