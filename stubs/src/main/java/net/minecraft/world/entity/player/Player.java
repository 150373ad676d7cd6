// Minecraft stand-in.
package net.minecraft.world.entity.player;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public Player(Level level) { super(level); }
	/**
	 * Prints to standard output rather than showing the message in game.
	 */
	public void m_213846_(Component message) { System.out.println("[chat] " + message.getString()); }
}
