// Minecraft stand-in.
package net.minecraft.server;
import java.util.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class MinecraftServer {
	final ServerAdvancementManager advancements = new ServerAdvancementManager();
	public ServerAdvancementManager m_129889_() { return advancements; }
	public static class ServerAdvancementManager {
		public final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();
		public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
	}
}
