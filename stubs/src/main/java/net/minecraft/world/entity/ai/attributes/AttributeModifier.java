// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;
import java.util.UUID;

public record AttributeModifier(UUID id, String name, double m_22218_, Operation m_22217_) {
	public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
