// Forge stand-in.
package net.minecraftforge.event.entity.player;
import net.minecraft.world.entity.player.Player;

/**
 * Carries only the player, unlike Forge's event, which also holds the merchant offer and villager.
 */
public class TradeWithVillagerEvent extends PlayerEvent {
	public TradeWithVillagerEvent(Player player) { super(player); }
}
