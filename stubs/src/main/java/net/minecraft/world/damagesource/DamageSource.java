// Minecraft stand-in.
package net.minecraft.world.damagesource;
import net.minecraft.tags.*;
import net.minecraft.world.entity.Entity;

public record DamageSource(Entity m_7640_, Entity m_7639_, boolean bypassesArmor) {
	/**
	 * Every tag but bypasses_armor gives false.
	 */
	public boolean m_269533_(TagKey<DamageSource> tag) { return tag == DamageTypeTags.f_268490_ && bypassesArmor; }
}
