// Stand-in for Minecraft's KeyMapping, written from this project's callers.
package net.minecraft.client;

public class KeyMapping {
	private int clicks;
	/**
	 * The arguments are ignored; Minecraft registers each mapping by name and key.
	 */
	public KeyMapping(String name, int key, String category) {}
	public boolean m_90859_() { if (clicks == 0) return false; clicks--; return true; }
	public void standInClick() { clicks++; }
}
