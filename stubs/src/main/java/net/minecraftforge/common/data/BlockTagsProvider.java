// Forge stand-in.
package net.minecraftforge.common.data;
import com.google.gson.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockTagsProvider implements DataProvider {
	final CompletableFuture<HolderLookup.Provider> lookupProvider;
	final Map<String, JsonElement> files = new LinkedHashMap<>();
	public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modid, ExistingFileHelper helper) { this.lookupProvider = lookupProvider; }
	protected abstract void m_6577_(HolderLookup.Provider provider);
	protected TagAppender m_206424_(TagKey<Block> tag) {
		JsonObject json = (JsonObject) files.computeIfAbsent("data/" + tag.location().namespace() + "/tags/blocks/" + tag.location().path() + ".json", path -> JsonParser.parseString("{\"values\":[]}"));
		return new TagAppender(json.getAsJsonArray("values"));
	}
	/**
	 * Forge writes tags through run; here each call reruns registration, adding every block to its
	 * tag again.
	 */
	public Map<String, JsonElement> files() { m_6577_(lookupProvider.join()); return files; }
	public record TagAppender(JsonArray values) {
		public TagAppender m_255245_(Block block) { values.add(ForgeRegistries.BLOCKS.getKey(block).toString()); return this; }
	}
}
