// Minecraft stand-in.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.ToDoubleFunction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
	public final boolean f_46443_;
	final List<Player> players = new ArrayList<>();
	public Level(boolean clientSide) { f_46443_ = clientSide; }
	public boolean m_5776_() { return f_46443_; }
	public boolean m_7967_(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
		if (entity instanceof Player player) players.add(player);
		return true;
	}
	/**
	 * Ignores the boolean flag; Minecraft uses it to pick which players to skip.
	 */
	public Player m_45924_(double x, double y, double z, double distance, boolean creativeOnly) {
		ToDoubleFunction<Player> d = p -> Math.sqrt((p.x - x) * (p.x - x) + (p.y - y) * (p.y - y) + (p.z - z) * (p.z - z));
		return players.stream().filter(p -> distance < 0 || d.applyAsDouble(p) < distance).min(Comparator.comparingDouble(d)).orElse(null);
	}
}
