// Stand-in for Brigadier's ArgumentBuilder (the builder is also the command-tree node here), written from this project's callers.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	public Command<S> command;
	final String name;
	final ArgumentType<?> type; // null for a literal

	ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

	/**
	 * A child is appended even if one of that name already exists; Brigadier merges them.
	 */
	public T then(ArgumentBuilder<S, ?> child) { children.add(child); return (T) this; }
	public T executes(Command<S> command) { this.command = command; return (T) this; }

	public boolean parse(String word, Map<String, Object> args) throws CommandSyntaxException { // host-only: does this node take the word
		if (type == null) return word.equals(name);
		args.put(name, type.parse(word));
		return true;
	}
}
