// Minecraft stand-in.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	/**
	 * Takes any strings; the game throws for characters outside the allowed set.
	 */
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation m_135820_(String id) {
		if (id == null || !id.matches("([a-z0-9_.-]+:)?[a-z0-9/._-]+")) return null;
		int colon = id.indexOf(':');
		return colon < 0 ? new ResourceLocation("minecraft", id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
	}
	public String m_135815_() { return path; }
	public String toString() { return namespace + ":" + path; }
}
