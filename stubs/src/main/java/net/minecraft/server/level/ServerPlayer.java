// Minecraft stand-in.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	final PlayerAdvancements advancements = new PlayerAdvancements();
	public ServerPlayer(MinecraftServer server, ServerLevel level) { super(level); f_8924_ = server; }
	public PlayerAdvancements m_8960_() { return advancements; }
	public static class PlayerAdvancements {
		public final Set<String> done = new LinkedHashSet<>();
		/**
		 * Only records the criterion; the game also grants the rewards once the advancement is
		 * done.
		 */
		public boolean m_135988_(Advancement advancement, String criterion) {
			return advancement.criteria().contains(criterion) && done.add(advancement.id() + "/" + criterion);
		}
	}
}
