// Stand-in for Minecraft 1.20.1 DataSlot, written from this project's callers.
package net.minecraft.world.inventory;

public abstract class DataSlot {
	public abstract int m_6501_();
	public abstract void m_6422_(int value);
	public static DataSlot m_39401_() {
		return new DataSlot() {
			int value;
			public int m_6501_() { return value; }
			public void m_6422_(int v) { value = v; }
		};
	}
}
