// Stand-in for Minecraft's GsonHelper, written from this project's callers.
package net.minecraft.util;

import com.google.gson.*;

public final class GsonHelper {
	public static String m_13906_(JsonObject o, String name) { // getAsString: required
		if (!(o.get(name) instanceof JsonPrimitive p)) throw new JsonSyntaxException("Missing " + name + ", expected to find a string");
		return p.getAsString();
	}
	public static boolean m_13855_(JsonObject o, String name, boolean fallback) { // getAsBoolean with a default
		if (!o.has(name)) return fallback;
		// Rejects a string or number primitive, unlike Minecraft, which hands any JSON primitive
		// to getAsBoolean.
		if (!(o.get(name) instanceof JsonPrimitive p && p.isBoolean())) throw new JsonSyntaxException("Expected " + name + " to be a Boolean, was " + o.get(name));
		return p.getAsBoolean();
	}
}
