// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;

public class AttributeInstance {
	final Attribute attribute;
	final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	public AttributeInstance(Attribute attribute) { this.attribute = attribute; }
	public void m_22120_(UUID id) { modifiers.remove(id); }
	public void m_22125_(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
	}
	/**
	 * Never clamps; the game's ranged attributes clamp the value to their bounds.
	 */
	public double getValue() {
		double base = attribute.defaultValue + sum(AttributeModifier.Operation.ADDITION);
		double value = base * (1.0D + sum(AttributeModifier.Operation.MULTIPLY_BASE));
		for (AttributeModifier modifier : modifiers.values()) {
			if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0D + modifier.m_22218_();
		}
		return value;
	}
	private double sum(AttributeModifier.Operation operation) {
		return modifiers.values().stream().filter(m -> m.m_22217_() == operation).mapToDouble(AttributeModifier::m_22218_).sum();
	}
}
