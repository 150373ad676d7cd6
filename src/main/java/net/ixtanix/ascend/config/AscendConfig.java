/*
 * Holds the common config. The static block builds one ForgeConfigSpec whose values are exposed
 * through COMMON, and AscendMod registers COMMON_SPEC. Callers read each value with get() at the
 * point of use, so a changed setting takes effect on the next read. A value outside its defined
 * range is replaced by the default on load; the test writes xpMultiplier = -3.0 and reads back
 * 1.0.
 */
package net.ixtanix.ascend.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class AscendConfig {
	public static final Common COMMON;
	public static final ForgeConfigSpec COMMON_SPEC;

	static {
		ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
		// COMMON must be constructed before build(), because defining the values is what fills the
		// builder; building first would produce a spec without them.
		COMMON = new Common(builder);
		COMMON_SPEC = builder.build();
	}

	private AscendConfig() {}

	public static final class Common {
		/**
		 * These are the Knowledge gains per event source, applied before xpMultiplier.
		 * pointsPerLevel feeds PlayerStats.getAvailablePoints, maxAscendLevel caps levelUp, and
		 * maxAttributePoints caps each single attribute.
		 */
		public final ForgeConfigSpec.IntValue xpPerMobKill, xpPerBlockBreak, xpPerCraft, xpPerSmelt, xpPerTrade,
				xpPerDamageTaken, xpPerMovement, xpPerPotion, pointsPerLevel, maxAscendLevel, maxAttributePoints,
				softCap1, softCap2, softCap3, softCap4;
		/**
		 * The softCapGain values and armorPenetrationCap are fractions in 0..1, while gradeS to
		 * gradeE range over 0..10.
		 */
		public final ForgeConfigSpec.DoubleValue xpMultiplier, attributeScalingMultiplier, softCapGain2, softCapGain3,
				softCapGain4, softCapGain5, gradeS, gradeA, gradeB, gradeC, gradeD, gradeE, armorPenetrationCap;

		private Common(ForgeConfigSpec.Builder builder) {
			xpPerMobKill = builder.defineInRange("xpPerMobKill", 10, 0, 100000);
			xpPerBlockBreak = builder.defineInRange("xpPerBlockBreak", 2, 0, 100000);
			xpPerCraft = builder.defineInRange("xpPerCraft", 1, 0, 100000);
			xpPerSmelt = builder.defineInRange("xpPerSmelt", 1, 0, 100000);
			xpPerTrade = builder.defineInRange("xpPerTrade", 5, 0, 100000);
			xpPerDamageTaken = builder.defineInRange("xpPerDamageTaken", 2, 0, 100000);
			xpPerMovement = builder.defineInRange("xpPerMovement", 1, 0, 100000);
			xpPerPotion = builder.defineInRange("xpPerPotion", 3, 0, 100000);
			// A multiplier of 0 makes every gain round to 0; addKnowledge refuses that, so no
			// Knowledge is added and no sync is sent.
			xpMultiplier = builder.defineInRange("xpMultiplier", 1.0, 0.0, 1000.0);
			pointsPerLevel = builder.defineInRange("pointsPerLevel", 15, 0, 1000);
			// With the minimum of 1, a player at the starting level 1 can never level up.
			maxAscendLevel = builder.defineInRange("maxAscendLevel", 20, 1, 10000);
			maxAttributePoints = builder.defineInRange("maxAttributePoints", 100, 1, 10000);
			attributeScalingMultiplier = builder.defineInRange("attributeScalingMultiplier", 1.0, 0.0, 100.0);
			softCap1 = builder.defineInRange("softCap1", 20, 0, 10000);
			softCap2 = builder.defineInRange("softCap2", 40, 0, 10000);
			softCap3 = builder.defineInRange("softCap3", 60, 0, 10000);
			softCap4 = builder.defineInRange("softCap4", 80, 0, 10000);
			softCapGain2 = builder.defineInRange("softCapGain2", 0.75, 0.0, 1.0);
			softCapGain3 = builder.defineInRange("softCapGain3", 0.5, 0.0, 1.0);
			softCapGain4 = builder.defineInRange("softCapGain4", 0.3, 0.0, 1.0);
			softCapGain5 = builder.defineInRange("softCapGain5", 0.15, 0.0, 1.0);
			gradeS = builder.defineInRange("gradeS", 0.6, 0.0, 10.0);
			gradeA = builder.defineInRange("gradeA", 0.5, 0.0, 10.0);
			gradeB = builder.defineInRange("gradeB", 0.4, 0.0, 10.0);
			gradeC = builder.defineInRange("gradeC", 0.3, 0.0, 10.0);
			gradeD = builder.defineInRange("gradeD", 0.2, 0.0, 10.0);
			gradeE = builder.defineInRange("gradeE", 0.1, 0.0, 10.0);
			armorPenetrationCap = builder.defineInRange("armorPenetrationCap", 0.5, 0.0, 1.0);
		}
	}
}
