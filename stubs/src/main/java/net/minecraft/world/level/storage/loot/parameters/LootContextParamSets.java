// Minecraft stand-in.
package net.minecraft.world.level.storage.loot.parameters;
import net.minecraft.resources.ResourceLocation;

public class LootContextParamSets {
	/**
	 * A plain resource location here; the constants of Minecraft's LootContextParamSets are
	 * LootContextParamSet objects.
	 */
	public static final ResourceLocation f_81421_ = ResourceLocation.fromNamespaceAndPath("minecraft", "block");
}
