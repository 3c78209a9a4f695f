// Stand-in for Minecraft's AttributeInstance, written from this project's callers.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.ai.attributes.AttributeModifier.*;

public class AttributeInstance {
	final Attribute attribute;
	final double base;
	final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

	public AttributeInstance(Attribute attribute, double base) { this.attribute = attribute; this.base = base; }

	public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
	/**
	 * Replaces a modifier with the same UUID; Minecraft's instance throws IllegalArgumentException
	 * when that UUID is already applied.
	 */
	public void m_22125_(AttributeModifier m) { modifiers.put(m.m_22209_(), m); }
	public void m_22120_(UUID id) { modifiers.remove(id); }

	public double m_22135_() {
		double v = (base + sum(Operation.ADDITION)) * (1 + sum(Operation.MULTIPLY_BASE));
		for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == Operation.MULTIPLY_TOTAL) v *= 1 + m.m_22218_();
		return attribute.m_6740_(v);
	}

	double sum(Operation op) { return modifiers.values().stream().filter(m -> m.m_22217_() == op).mapToDouble(AttributeModifier::m_22218_).sum(); }
}
