// Forge stand-in.
package net.minecraftforge.client.model.generators;
import com.google.gson.JsonElement;
import java.util.*;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
	final String modid;
	final Map<String, JsonElement> files = new LinkedHashMap<>();
	public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) { this.modid = modid; }
	protected abstract void registerModels();
	public ItemModelBuilder getBuilder(String name) {
		ItemModelBuilder builder = new ItemModelBuilder();
		// A repeated name replaces the earlier builder here; Forge returns the existing one.
		files.put("assets/" + modid + "/models/item/" + name + ".json", builder.json);
		return builder;
	}
	public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(new ModelFile(parent)); }
	public ResourceLocation modLoc(String path) { return ResourceLocation.fromNamespaceAndPath(modid, path); }
	public Map<String, JsonElement> files() { registerModels(); return files; }
}
