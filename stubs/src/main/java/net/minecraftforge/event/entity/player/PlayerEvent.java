// Forge stand-in.
package net.minecraftforge.event.entity.player;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
	public PlayerEvent(Player player) { super(player); }
	public Player getEntity() { return (Player) super.getEntity(); }
	public static class Clone extends PlayerEvent {
		final Player original;
		public Clone(Player player, Player original) { super(player); this.original = original; }
		public Player getOriginal() { return original; }
	}
	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(Player player) { super(player); }
	}
	public static class PlayerRespawnEvent extends PlayerEvent {
		public PlayerRespawnEvent(Player player) { super(player); }
	}
	/**
	 * These carry only the player here; Forge's crafted and smelted events also carry the stack.
	 */
	public static class ItemCraftedEvent extends PlayerEvent {
		public ItemCraftedEvent(Player player) { super(player); }
	}
	public static class ItemSmeltedEvent extends PlayerEvent {
		public ItemSmeltedEvent(Player player) { super(player); }
	}
}
