// Forge stand-in.
package net.minecraftforge.client.model.generators;
import net.minecraft.resources.ResourceLocation;

public class ModelFile {
	public final ResourceLocation location;
	public ModelFile(ResourceLocation location) { this.location = location; }
	public static class UncheckedModelFile extends ModelFile {
		public UncheckedModelFile(String location) { super(ResourceLocation.m_135820_(location)); }
	}
}
