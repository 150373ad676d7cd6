/*
 * Registers the mod's items. The Moonseye tome marks the player's stats through
 * ProgressionEvents.change, the remembrance essence is its own class, and the shrine item places
 * the shrine block.
 */
package net.ixtanix.ascend.registry;

import net.ixtanix.ascend.event.ProgressionEvents;
import net.ixtanix.ascend.item.RemembranceEssenceItem;
import net.ixtanix.ascend.player.PlayerStats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ascend");

	public static final RegistryObject<Item> MOONSEYE_TOME = ITEMS.register("moonseye_tome",
			() -> new Item(new Item.Properties().m_41487_(1)) {
				@Override
				public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
					// markMoonseyeUsed always returns true, so every use syncs stats and rechecks
					// milestones, even after the first. The stack's count is not changed here.
					if (!level.f_46443_) ProgressionEvents.change(player, PlayerStats::markMoonseyeUsed);
					return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
				}
			});

	public static final RegistryObject<Item> REMEMBRANCE_ESSENCE =
			ITEMS.register("remembrance_essence", () -> new RemembranceEssenceItem(new Item.Properties().m_41487_(16)));

	public static final RegistryObject<Item> SHRINE_OF_REMEMBRANCE = ITEMS.register("shrine_of_remembrance",
			() -> new BlockItem(ModBlocks.SHRINE_OF_REMEMBRANCE.get(), new Item.Properties()));
}
