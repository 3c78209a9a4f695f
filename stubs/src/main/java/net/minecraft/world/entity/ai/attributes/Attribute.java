// Stand-in for Minecraft's Attribute (with RangedAttribute's clamp), written from this project's callers.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	final double def, min, max;

	Attribute(double def, double min, double max) { this.def = def; this.min = min; this.max = max; }

	public double m_22082_() { return def; }
	public double m_6740_(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); }
}
