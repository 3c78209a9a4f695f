// Stand-in for Minecraft's MutableComponent, written from this project's callers.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;

public class MutableComponent implements Component {
	private final String text; // the literal text, or the translation key (no language is loaded, so the key is shown)
	private final Object[] args; // null for a literal
	private final List<ChatFormatting> formats = new ArrayList<>();

	MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }

	public MutableComponent m_130944_(ChatFormatting... add) { formats.addAll(List.of(add)); return this; }
	@Override public String getString() { return text; }
	@Override public String toString() { return text + (args == null ? "" : Arrays.toString(args)) + formats; }
}
