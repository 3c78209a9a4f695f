// Stand-in for Minecraft's CommandSourceStack, written from this project's callers.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import net.minecraft.server.level.*;

public class CommandSourceStack {
	private final ServerPlayer player;

	public CommandSourceStack(ServerPlayer player) { this.player = player; } // host-only: run by the player, or the console when null

	public ServerPlayer m_81375_() throws CommandSyntaxException {
		if (player == null) throw new CommandSyntaxException("A player is required to run this command here", -1);
		return player;
	}
}
