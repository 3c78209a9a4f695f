// Stand-in for Brigadier's ArgumentType, written from this project's callers.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.*;

public interface ArgumentType<T> {
	T parse(String word) throws CommandSyntaxException; // the whole word (Brigadier reads from a StringReader; no caller implements this)
}
