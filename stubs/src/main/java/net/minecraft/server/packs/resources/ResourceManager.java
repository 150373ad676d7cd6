// Minecraft stand-in.
package net.minecraft.server.packs.resources;
import com.google.gson.JsonElement;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
	Map<ResourceLocation, JsonElement> listJson(String folder);
}
