// Stand-in for Minecraft's chat Component, written from this project's callers.
package net.minecraft.network.chat;

public interface Component {
	String getString();
	default String m_6111_() { return getString(); } // the same, by the name other stand-in parts use

	static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }
	static MutableComponent m_237115_(String key) { return new MutableComponent(key, new Object[0]); }
	static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args); }
}
