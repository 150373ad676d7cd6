// Minecraft stand-in.
package net.minecraft.world.damagesource;

public class CombatRules {
	public static float m_19272_(float damage, float armor, float toughness) {
		float t = 2.0F + toughness / 4.0F;
		float a = Math.max(armor - damage / t, armor * 0.2F);
		return damage * (1.0F - Math.min(a, 20.0F) / 25.0F);
	}
}
