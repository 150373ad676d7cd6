// Forge stand-in.
package net.minecraftforge.client.model.generators;
import com.google.gson.JsonObject;

public class ItemModelBuilder {
	public final JsonObject json = new JsonObject();
	public ItemModelBuilder parent(ModelFile parent) { json.addProperty("parent", parent.location.toString()); return this; }
	public ItemModelBuilder texture(String key, String texture) {
		if (!json.has("textures")) json.add("textures", new JsonObject());
		// Stored unchecked here; Forge verifies that the texture exists.
		json.getAsJsonObject("textures").addProperty(key, texture);
		return this;
	}
}
