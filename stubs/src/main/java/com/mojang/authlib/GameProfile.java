// Stand-in for Mojang authlib's GameProfile, written from this project's callers.
package com.mojang.authlib;

import java.util.*;

public class GameProfile {
	UUID id;
	String name;
	public GameProfile(UUID i, String n) { id = i; name = n; }
	public UUID getId() { return id; }
	public String getName() { return name; }
}
