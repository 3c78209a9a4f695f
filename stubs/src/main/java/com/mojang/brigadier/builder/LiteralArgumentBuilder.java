// Stand-in for Brigadier's LiteralArgumentBuilder, written from this project's callers.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private LiteralArgumentBuilder(String literal) { super(literal, null); }

	public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
}
