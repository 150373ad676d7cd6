// Forge stand-in.
package net.minecraftforge.event;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class AnvilUpdateEvent extends Event {
	final Player player;
	private int cost;
	public AnvilUpdateEvent(Player player, int cost) { this.player = player; this.cost = cost; }
	public Player getPlayer() { return player; }
	public int getCost() { return cost; }
	public void setCost(int cost) { this.cost = cost; }
}
