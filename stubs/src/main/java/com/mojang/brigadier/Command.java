// Stand-in for Brigadier's Command, written from this project's callers.
package com.mojang.brigadier;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public interface Command<S> {
	int run(CommandContext<S> context) throws CommandSyntaxException;
}
