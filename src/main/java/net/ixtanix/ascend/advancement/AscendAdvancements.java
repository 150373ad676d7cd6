/*
 * Grants mod advancements to a server player by testing the player's stats and the common config
 * against fixed thresholds. checkMilestones reads the player's levels, knowledge, attribute
 * levels, respec count and a few flags from PlayerStats. It also runs two tests that look only at
 * the config. Each condition that holds leads to one call to grant, which looks up the advancement
 * under the ascend namespace and awards its criterion. Nothing is remembered between calls, so
 * each call tests every condition again and grants again every condition that holds.
 */
package net.ixtanix.ascend.advancement;

import net.ixtanix.ascend.config.AscendConfig;
import net.ixtanix.ascend.player.PlayerStats;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class AscendAdvancements {
    /**
     * The one criterion name that grant awards on every ascend advancement it finds.
     */
    private static final String CRITERION = "achieved";

    private AscendAdvancements() {}

    /**
     * The conditions are independent ifs, so a level of 10 grants first_steps, level_5 and
     * level_10 in the same call. max_level is compared with the maximum held in the player's
     * stats, not with the config.
     */
    public static void checkMilestones(ServerPlayer player, PlayerStats stats) {
        int level = stats.getAscendLevel();
        if (level >= 2) grant(player, "first_steps");
        if (level >= 5) grant(player, "level_5");
        if (level >= 10) grant(player, "level_10");
        if (level >= stats.getMaxAscendLevel()) grant(player, "max_level");
        if (stats.getKnowledge() >= 100) grant(player, "knowledge_100");
        if (stats.hasUsedMoonseye()) grant(player, "read_moonseye_tome");

        // One attribute at or above the max is enough, and the break stops the scan so
        // max_attribute is granted at most once per call.
        for (String attr : PlayerStats.ATTRIBUTE_KEYS) {
            if (stats.getAttributeLevel(attr) >= stats.getMaxAttributePoints()) {
                grant(player, "max_attribute");
                break;
            }
        }

        int vigor = stats.getAttributeLevel("vigor");
        int mind = stats.getAttributeLevel("mind");
        int strength = stats.getAttributeLevel("strength");
        int agility = stats.getAttributeLevel("agility");
        int intelligence = stats.getAttributeLevel("intelligence");
        int willpower = stats.getAttributeLevel("willpower");
        int charisma = stats.getAttributeLevel("charisma");
        int arcane = stats.getAttributeLevel("arcane");

        if (strength >= 100) grant(player, "bonk_scholar");
        if (agility >= 100) grant(player, "cannot_hit_what_you_cannot_see");
        if (vigor >= 100) grant(player, "health_bar_enthusiast");
        if (intelligence >= 100) grant(player, "big_brain_small_helmet");
        if (mind >= 100) grant(player, "mana_without_purpose");
        if (willpower >= 100) grant(player, "unlicensed_therapist");
        if (charisma >= 100) grant(player, "talk_no_jutsu");

        // All eight attributes must be equal and above zero. The vigor > 0 test keeps a fresh
        // player with every attribute at zero from qualifying, while eight attributes at 3 each do
        // qualify.
        if (vigor > 0
                && vigor == mind
                && vigor == strength
                && vigor == agility
                && vigor == intelligence
                && vigor == willpower
                && vigor == charisma
                && vigor == arcane) {
            grant(player, "perfectly_balanced");
        }

        if (stats.getRespecCount() >= 10) grant(player, "indecisive_chosen_one");
        // These two depend only on the server config, so once the config qualifies, any player
        // whose milestones are checked receives them.
        if (hasUnrecognizableProgressionConfig()) grant(player, "config_enjoyer");
        if (hasExtremeXpConfig()) grant(player, "game_journalist_mode");
        if (stats.hasNearlyRestoredLastBuild()) grant(player, "definition_of_insanity");
    }

    /**
     * Counts how many of the thirteen settings differ from the listed values, using Double.compare
     * for the doubles so an exact 1.0 counts as unchanged. Six or more changes qualify; for
     * example, changing only the eight per-source XP values gives 8.
     */
    private static boolean hasUnrecognizableProgressionConfig() {
        int changed = 0;
        if (AscendConfig.COMMON.xpPerMobKill.get() != 10) changed++;
        if (AscendConfig.COMMON.xpPerBlockBreak.get() != 2) changed++;
        if (AscendConfig.COMMON.xpPerCraft.get() != 1) changed++;
        if (AscendConfig.COMMON.xpPerSmelt.get() != 1) changed++;
        if (AscendConfig.COMMON.xpPerTrade.get() != 5) changed++;
        if (AscendConfig.COMMON.xpPerDamageTaken.get() != 2) changed++;
        if (AscendConfig.COMMON.xpPerMovement.get() != 1) changed++;
        if (AscendConfig.COMMON.xpPerPotion.get() != 3) changed++;
        if (AscendConfig.COMMON.pointsPerLevel.get() != 15) changed++;
        if (AscendConfig.COMMON.maxAscendLevel.get() != 20) changed++;
        if (AscendConfig.COMMON.maxAttributePoints.get() != 100) changed++;
        if (Double.compare(AscendConfig.COMMON.xpMultiplier.get(), 1.0D) != 0) changed++;
        if (Double.compare(AscendConfig.COMMON.attributeScalingMultiplier.get(), 1.0D) != 0) changed++;
        return changed >= 6;
    }

    /**
     * Returns true if the global multiplier is at least 25. Otherwise it needs at least four of
     * the eight per-source XP values at 250 or more, so three sources at 1000 with a multiplier of
     * 24 still return false.
     */
    private static boolean hasExtremeXpConfig() {
        if (AscendConfig.COMMON.xpMultiplier.get() >= 25.0D) {
            return true;
        }

        int extremeSources = 0;
        if (AscendConfig.COMMON.xpPerMobKill.get() >= 250) extremeSources++;
        if (AscendConfig.COMMON.xpPerBlockBreak.get() >= 250) extremeSources++;
        if (AscendConfig.COMMON.xpPerCraft.get() >= 250) extremeSources++;
        if (AscendConfig.COMMON.xpPerSmelt.get() >= 250) extremeSources++;
        if (AscendConfig.COMMON.xpPerTrade.get() >= 250) extremeSources++;
        if (AscendConfig.COMMON.xpPerDamageTaken.get() >= 250) extremeSources++;
        if (AscendConfig.COMMON.xpPerMovement.get() >= 250) extremeSources++;
        if (AscendConfig.COMMON.xpPerPotion.get() >= 250) extremeSources++;
        return extremeSources >= 4;
    }

    /**
     * When no advancement matches the path, the lookup result is null and the call does nothing
     * instead of throwing.
     */
    public static void grant(ServerPlayer player, String advancementPath) {
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(ResourceLocation.fromNamespaceAndPath("ascend", advancementPath));
        if (advancement != null) {
            player.m_8960_().m_135988_(advancement, CRITERION);
        }
    }
}
