// Stand-in for Brigadier's CommandDispatcher, written from this project's callers.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

	/**
	 * Returns the builder, not the LiteralCommandNode that Brigadier returns.
	 */
	public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) { roots.add(command); return command; }

	// Word by word down the registered tree (literals before arguments), then the last node's command.
	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> args = new HashMap<>();
		List<ArgumentBuilder<S, ?>> options = roots;
		ArgumentBuilder<S, ?> node = null;
		// Words are split on spaces, so no argument can span quoted or greedy text as it can in
		// Brigadier.
		for (String word : input.trim().split(" +")) {
			CommandSyntaxException failure = new CommandSyntaxException("Unknown or incomplete command at " + word, -1);
			node = null;
			for (var child : options.stream().sorted(Comparator.comparing((ArgumentBuilder<S, ?> c) -> c instanceof RequiredArgumentBuilder)).toList())
				try { if (child.parse(word, args)) { node = child; break; } } catch (CommandSyntaxException e) { failure = e; }
			if (node == null) throw failure;
			options = node.children;
		}
		if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command", -1);
		return node.command.run(new CommandContext<>(source, args));
	}
}
