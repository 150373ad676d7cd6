// Minecraft stand-in.
package net.minecraft.server.packs.resources;
import com.google.gson.*;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener {
	final String directory;
	public SimpleJsonResourceReloadListener(Gson gson, String directory) { this.directory = directory; }
	/**
	 * Passes null for the profiler, which the game always supplies.
	 */
	public void reload(ResourceManager manager) { apply(manager.listJson(directory), manager, null); }
	protected abstract void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager manager, ProfilerFiller profiler);
}
