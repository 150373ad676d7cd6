// Minecraft stand-in.
package net.minecraft.data.loot;
import com.google.gson.*;
import java.util.*;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider {
	final Map<Block, JsonObject> tables = new LinkedHashMap<>();
	/**
	 * Ignores both arguments, so every single-item table keeps the explosion condition, even for
	 * items the game would exempt.
	 */
	protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlags enabledFeatures) {}
	protected abstract void m_245660_();
	protected abstract Iterable<Block> getKnownBlocks();
	protected void m_247577_(Block block, JsonObject table) { tables.put(block, table); }
	protected JsonObject m_247033_(Item item) {
		return JsonParser.parseString("{\"type\":\"minecraft:block\",\"pools\":[{\"rolls\":1,\"entries\":[{\"type\":\"minecraft:item\",\"name\":\""
				+ ForgeRegistries.ITEMS.getKey(item) + "\"}],\"conditions\":[{\"condition\":\"minecraft:survives_explosion\"}]}]}").getAsJsonObject();
	}
	public Map<Block, JsonObject> tables() {
		m_245660_();
		for (Block block : getKnownBlocks()) {
			if (!tables.containsKey(block)) throw new IllegalStateException("Missing loot table for " + ForgeRegistries.BLOCKS.getKey(block));
		}
		return tables;
	}
}
