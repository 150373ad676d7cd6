// Minecraft stand-in.
package net.minecraft.data.loot;
import com.google.gson.JsonElement;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTableProvider implements DataProvider {
	final List<SubProviderEntry> subProviders;
	/**
	 * Ignores the required set, which the game checks for missing tables, and also ignores each
	 * entry's parameter set.
	 */
	public LootTableProvider(PackOutput output, Set<ResourceLocation> required, List<SubProviderEntry> subProviders) { this.subProviders = subProviders; }
	public Map<String, JsonElement> files() {
		Map<String, JsonElement> files = new LinkedHashMap<>();
		subProviders.forEach(entry -> entry.provider().get().tables().forEach((block, table) -> {
			ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
			files.put("data/" + id.namespace() + "/loot_tables/blocks/" + id.path() + ".json", table);
		}));
		return files;
	}
	public record SubProviderEntry(Supplier<? extends BlockLootSubProvider> provider, ResourceLocation paramSet) {}
}
