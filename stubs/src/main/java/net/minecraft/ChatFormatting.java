// Stand-in for Minecraft's ChatFormatting, written from this project's callers.
package net.minecraft;

public enum ChatFormatting {
	BLACK(0x000000), DARK_BLUE(0x0000AA), DARK_GREEN(0x00AA00), DARK_AQUA(0x00AAAA),
	DARK_RED(0xAA0000), DARK_PURPLE(0xAA00AA), GOLD(0xFFAA00), GRAY(0xAAAAAA),
	DARK_GRAY(0x555555), BLUE(0x5555FF), GREEN(0x55FF55), AQUA(0x55FFFF),
	RED(0xFF5555), LIGHT_PURPLE(0xFF55FF), YELLOW(0xFFFF55), WHITE(0xFFFFFF),
	ITALIC(null);

	private final Integer color; // null for format codes

	ChatFormatting(Integer color) { this.color = color; }

	/**
	 * A negative id gives null here; Minecraft returns RESET, which this stub lacks.
	 */
	public static ChatFormatting m_126647_(int id) { return id >= 0 && id < 16 ? values()[id] : null; }

	public Integer m_126665_() { return color; }

	@Override public String toString() { return "\u00a7" + (this == ITALIC ? 'o' : "0123456789abcdef".charAt(ordinal())); }
}
