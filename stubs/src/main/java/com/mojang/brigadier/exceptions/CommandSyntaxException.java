// Stand-in for Brigadier's CommandSyntaxException, written from this project's callers.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message, int cursor) { super(cursor < 0 ? message : message + " at position " + cursor); } // host-only form
}
