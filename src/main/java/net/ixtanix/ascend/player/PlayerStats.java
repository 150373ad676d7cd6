/*
 * Per-player progression state: level, Knowledge, points spent per attribute, respec count, a
 * Moonseye flag and the build saved at the last respec. Mutators return whether anything changed,
 * which ProgressionEvents.change uses to decide whether to sync. Limits are read from AscendConfig
 * on every call. serializeNBT and deserializeNBT define one tag format, used for saving, cloning
 * and client sync.
 */
package net.ixtanix.ascend.player;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.ixtanix.ascend.config.AscendConfig;
import net.minecraft.nbt.CompoundTag;

public class PlayerStats {
	/**
	 * The order sets the screen's button and line order. The keys also form translation keys and
	 * NBT keys, so renaming one orphans saved values.
	 */
	public static final String[] ATTRIBUTE_KEYS = {
			"vigor", "mind", "strength", "agility", "intelligence", "willpower", "charisma", "arcane"
	};

	private int ascendLevel = 1;
	private int knowledge;
	private int respecCount;
	private boolean usedMoonseye;
	private final Map<String, Integer> attributes = new HashMap<>();
	/**
	 * Copy of attributes taken at the last respec; it stays empty until the first respec.
	 */
	private final Map<String, Integer> lastBuild = new HashMap<>();

	public int getAscendLevel() {
		return ascendLevel;
	}

	public int getKnowledge() {
		return knowledge;
	}

	public int getRespecCount() {
		return respecCount;
	}

	public boolean hasUsedMoonseye() {
		return usedMoonseye;
	}

	public int getAttributeLevel(String attribute) {
		return attributes.getOrDefault(attribute, 0);
	}

	public int getMaxAscendLevel() {
		return AscendConfig.COMMON.maxAscendLevel.get();
	}

	public int getMaxAttributePoints() {
		return AscendConfig.COMMON.maxAttributePoints.get();
	}

	public int getLevelUpCost() {
		// Level 1 costs 100; level 5 costs 500.
		return 100 * ascendLevel;
	}

	public int getAvailablePoints() {
		// Points are not stored. Each level above 1 grants pointsPerLevel and spent points are
		// subtracted: level 2 at 15 per level with 15 spent leaves 0. Respec frees points simply
		// by clearing attributes.
		return (ascendLevel - 1) * AscendConfig.COMMON.pointsPerLevel.get() - total(attributes);
	}

	/** The distance to the last build, weighted by 10, is at most that build's total. */
	public boolean hasNearlyRestoredLastBuild() {
		int distance = 0;
		for (String key : ATTRIBUTE_KEYS) {
			distance += Math.abs(getAttributeLevel(key) - lastBuild.getOrDefault(key, 0)) * 10;
		}
		// Example: a last build of vigor 15 has total 15. Vigor 14 gives distance 10 and passes;
		// vigor 13 gives 20 and fails. An empty last build never passes.
		return total(lastBuild) > 0 && distance <= total(lastBuild);
	}

	public boolean addKnowledge(int amount) {
		// Zero and negative amounts are refused, so they neither lower Knowledge nor trigger a
		// sync.
		if (amount <= 0) return false;
		knowledge += amount;
		return true;
	}

	public boolean levelUp() {
		// The cost is taken before the level increments, so level 1 pays 100 and moves to level 2.
		if (ascendLevel >= getMaxAscendLevel() || knowledge < getLevelUpCost()) return false;
		knowledge -= getLevelUpCost();
		ascendLevel++;
		return true;
	}

	public boolean spendPoint(String attribute) {
		// Refusing unknown names matters because the name arrives straight from a client packet.
		if (!Arrays.asList(ATTRIBUTE_KEYS).contains(attribute) || getAvailablePoints() <= 0
				|| getAttributeLevel(attribute) >= getMaxAttributePoints()) return false;
		attributes.merge(attribute, 1, Integer::sum);
		return true;
	}

	public boolean respec() {
		// Overwrites any older saved build. This always reports a change, so the caller gates it
		// with the essence check in handleAction.
		lastBuild.clear();
		lastBuild.putAll(attributes);
		attributes.clear();
		respecCount++;
		return true;
	}

	public boolean markMoonseyeUsed() {
		usedMoonseye = true;
		return true;
	}

	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		tag.m_128405_("level", ascendLevel);
		tag.m_128405_("knowledge", knowledge);
		tag.m_128405_("respecs", respecCount);
		tag.m_128379_("usedMoonseye", usedMoonseye);
		tag.m_128365_("attributes", write(attributes));
		tag.m_128365_("lastBuild", write(lastBuild));
		return tag;
	}

	public void deserializeNBT(CompoundTag tag) {
		ascendLevel = tag.m_128451_("level");
		knowledge = tag.m_128451_("knowledge");
		respecCount = tag.m_128451_("respecs");
		usedMoonseye = tag.m_128471_("usedMoonseye");
		// read clears each map and refills it with every ATTRIBUTE_KEYS entry, so any other keys
		// in the tag are dropped.
		read(tag.m_128469_("attributes"), attributes);
		read(tag.m_128469_("lastBuild"), lastBuild);
	}

	private static int total(Map<String, Integer> build) {
		return build.values().stream().mapToInt(Integer::intValue).sum();
	}

	private static CompoundTag write(Map<String, Integer> build) {
		CompoundTag tag = new CompoundTag();
		// Each entry is written under its attribute name.
		build.forEach(tag::m_128405_);
		return tag;
	}

	private static void read(CompoundTag tag, Map<String, Integer> build) {
		build.clear();
		for (String key : ATTRIBUTE_KEYS) {
			build.put(key, tag.m_128451_(key));
		}
	}
}
