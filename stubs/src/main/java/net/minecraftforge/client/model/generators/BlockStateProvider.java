// Forge stand-in: it is its own block model provider here.
package net.minecraftforge.client.model.generators;
import com.google.gson.*;
import java.util.*;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
	final String modid;
	final ExistingFileHelper helper;
	final Map<String, JsonElement> files = new LinkedHashMap<>();
	public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper helper) { this.modid = modid; this.helper = helper; }
	protected abstract void registerStatesAndModels();
	public BlockStateProvider models() { return this; }
	public ResourceLocation modLoc(String path) { return ResourceLocation.fromNamespaceAndPath(modid, path); }
	public ModelFile getExistingFile(ResourceLocation model) {
		if (!helper.exists("assets/" + model.namespace() + "/models/" + model.path() + ".json")) throw new IllegalStateException("Model at " + model + " does not exist");
		return new ModelFile(model);
	}
	public void simpleBlockWithItem(Block block, ModelFile model) {
		String name = ForgeRegistries.BLOCKS.getKey(block).path();
		files.put("assets/" + modid + "/blockstates/" + name + ".json", JsonParser.parseString("{\"variants\":{\"\":{\"model\":\"" + model.location + "\"}}}"));
		files.put("assets/" + modid + "/models/item/" + name + ".json", JsonParser.parseString("{\"parent\":\"" + model.location + "\"}"));
	}
	/**
	 * Forge's providers write their files through run; here each call reruns registration and
	 * returns the JSON keyed by output path.
	 */
	public Map<String, JsonElement> files() { registerStatesAndModels(); return files; }
}
