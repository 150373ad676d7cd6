/*
 * Bridges to the optional mindmotion mod's sanity capability: each public method first checks the
 * mod list and only then delegates to the nested Loaded class, which reads and writes the player's
 * sanity and insanity values.
 */
package net.ixtanix.ascend.compat;

import net.ixtanix.mindmotion.player.PlayerCapabilityProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModList;

public final class AscendMMCompat {

	private AscendMMCompat() {}

	public static boolean isMindMotionPresent() {
		return ModList.get().isLoaded("mindmotion");
	}

	/**
	 * Returns false when the mod is absent, the player has no sanity capability, or sanity is
	 * below the threshold.
	 */
	public static boolean consumeClearMind(Player player) {
		return isMindMotionPresent() && Loaded.consumeClearMind(player);
	}

	public static void restoreMind(Player player) {
		if (isMindMotionPresent()) Loaded.restoreMind(player);
	}

	// Only touched once MindMotion is known to be loaded, so its classes are never resolved otherwise.
	private static final class Loaded {

		private static boolean consumeClearMind(Player player) {
			// A one-element array lets the lambda report success, because a captured local must be
			// effectively final.
			boolean[] success = {false};
			player.getCapability(PlayerCapabilityProvider.SANITY).ifPresent(sanity -> {
				// Requires sanity at 90% or more of its maximum.
				if (sanity.getMaxSanity() > 0.0F && sanity.getSanity() / sanity.getMaxSanity() >= 0.9F) {
					// For example, sanity 95 of max 100 gives 0.95, which passes, and both values
					// end at zero.
					sanity.setSanity(0.0F);
					sanity.setInsanity(0.0F);
					success[0] = true;
				}
			});
			return success[0];
		}

		private static void restoreMind(Player player) {
			player.getCapability(PlayerCapabilityProvider.SANITY).ifPresent(sanity -> {
				// Refills sanity to its maximum and clears insanity; nothing happens if the
				// capability is absent.
				sanity.setSanity(sanity.getMaxSanity());
				sanity.setInsanity(0.0F);
			});
		}
	}
}
