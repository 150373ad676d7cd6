/*
 * Turns a raw attribute investment into an effective value on a piecewise-linear curve with
 * diminishing returns. Four soft caps split the points into five bands, and each band has its own
 * gain per point. Every threshold and gain is read from the common config, falling back to its
 * declared defaults before the config loads. The normalized form divides by the value at the
 * maximum investment, giving a 0–1 fraction for other systems to use.
 */
package net.ixtanix.ascend.player;

import net.ixtanix.ascend.config.AscendConfig;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Centralized diminishing-returns curve for primary attributes.
 */
public final class AttributeScaling {
    private AttributeScaling() {
    }

    public static double getEffectiveAttributeValue(int investment) {
        // The investment is clamped to [0, maxAttributePoints], so overspent or negative points
        // add nothing past those bounds.
        int level = Math.max(0, Math.min(investment, value(AscendConfig.COMMON.maxAttributePoints)));
        int cap1 = value(AscendConfig.COMMON.softCap1);
        // Each cap is forced to be at least the previous one, so the bands never overlap and never
        // have a negative width.
        int cap2 = Math.max(cap1, value(AscendConfig.COMMON.softCap2));
        int cap3 = Math.max(cap2, value(AscendConfig.COMMON.softCap3));
        int cap4 = Math.max(cap3, value(AscendConfig.COMMON.softCap4));

        double effective = 0.0;
        // For example, with cap1=10, cap2=20 and gain2=0.5, a level of 15 gives 10*1.0 + 5*0.5 =
        // 12.5 before the multiplier.
        effective += segment(level, 0, cap1, 1.00);
        effective += segment(level, cap1, cap2, doubleValue(AscendConfig.COMMON.softCapGain2));
        effective += segment(level, cap2, cap3, doubleValue(AscendConfig.COMMON.softCapGain3));
        effective += segment(level, cap3, cap4, doubleValue(AscendConfig.COMMON.softCapGain4));
        effective += Math.max(0, level - cap4) * doubleValue(AscendConfig.COMMON.softCapGain5);
        return effective * doubleValue(AscendConfig.COMMON.attributeScalingMultiplier);
    }

    public static double getNormalizedAttributeValue(int investment) {
        double effective = getEffectiveAttributeValue(investment);
        double maxEffective = getEffectiveAttributeValue(value(AscendConfig.COMMON.maxAttributePoints));
        // A zero or negative maximum returns 0 instead of dividing by it; when the multiplier is
        // positive it cancels out of the ratio.
        return maxEffective <= 0.0
                ? 0.0
                : Math.min(1.0, effective / maxEffective);
    }

    private static double segment(int level, int start, int end, double gain) {
        // Counts the points of level that fall in [start, end). With level=15, start=10 and end=20
        // that is min(15,20)-10=5; with level=5 it is clamped to 0.
        int included = Math.max(0, Math.min(level, end) - start);
        return included * gain;
    }

    private static int value(ForgeConfigSpec.IntValue value) {
        return AscendConfig.COMMON_SPEC.isLoaded() ? value.get() : value.getDefault();
    }

    private static double doubleValue(ForgeConfigSpec.DoubleValue value) {
        return AscendConfig.COMMON_SPEC.isLoaded() ? value.get() : value.getDefault();
    }
}
