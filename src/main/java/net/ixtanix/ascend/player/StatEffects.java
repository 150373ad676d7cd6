/*
 * Turns attribute levels into effects by scaling each one through AttributeScaling's normalized
 * value. applyAll rewrites the vigor health and agility speed modifiers from the current stats.
 * The static getters return factors for arcane, willpower, intelligence and strength.
 */
package net.ixtanix.ascend.player;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public final class StatEffects {
	/**
	 * Fixed ids let applyAll find and remove the modifier it added on an earlier call.
	 */
	private static final UUID VIGOR_HEALTH = UUID.fromString("6f1d1e8a-3c2b-4f5e-9a6d-0b7c8d9e1f20");
	private static final UUID AGILITY_SPEED = UUID.fromString("2a4b6c8d-1e3f-4a5b-8c7d-9e0f1a2b3c4d");

	private StatEffects() {}

	private static double n(int level) {
		return AttributeScaling.getNormalizedAttributeValue(level);
	}

	public static double getArcaneBeneficialDurationMultiplier(int arcane) {
		// At a normalized value of 1.0 the factor is 1.5; the test expects a 200-tick effect to
		// last 300.
		return 1.0 + 0.5 * n(arcane);
	}

	public static double getArcaneHarmfulDurationMultiplier(int arcane) {
		return 1.0 + 0.5 * n(arcane);
	}

	public static double getFortitudeEffectGuardChance(int willpower) {
		// A normalized value of 1.0 gives a 0.3 chance; the test expects between 250 and 350
		// refusals in 1000 tries.
		return 0.3 * n(willpower);
	}

	public static double getFortitudeCleanseChance(int willpower) {
		return 0.25 * n(willpower);
	}

	public static double getIntelligenceAnvilCostReduction(int intelligence) {
		return 0.25 * n(intelligence);
	}

	public static double getStrengthArmorPenetration(int strength) {
		return 0.5 * n(strength);
	}

	public static void applyAll(Player player) {
		player.getCapability(PlayerStatsProvider.PLAYER_STATS).ifPresent(stats -> {
			replace(player.m_21051_(Attributes.f_22276_), VIGOR_HEALTH, "Ascend vigor",
					20.0 * n(stats.getAttributeLevel("vigor")), AttributeModifier.Operation.ADDITION);
			replace(player.m_21051_(Attributes.f_22279_), AGILITY_SPEED, "Ascend agility",
					0.1 * n(stats.getAttributeLevel("agility")), AttributeModifier.Operation.MULTIPLY_BASE);
			// Lowering max health can leave current health above it, so current health is clamped.
			if (player.m_21223_() > player.m_21233_()) player.m_21153_(player.m_21233_());
		});
	}

	private static void replace(AttributeInstance attribute, UUID id, String name, double amount, AttributeModifier.Operation operation) {
		if (attribute == null) return;
		// Removing first keeps repeated calls from stacking, and a zero amount leaves no modifier
		// at all.
		attribute.m_22120_(id);
		if (amount > 0.0) attribute.m_22125_(new AttributeModifier(id, name, amount, operation));
	}
}
