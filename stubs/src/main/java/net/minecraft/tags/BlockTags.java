// Minecraft stand-in.
package net.minecraft.tags;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static final TagKey<Block> f_144282_ = TagKey.of("mineable/pickaxe");
	public static final TagKey<Block> f_144284_ = TagKey.of("needs_diamond_tool");
	public static final TagKey<Block> f_13035_ = TagKey.of("leaves");
	public static final TagKey<Block> f_13029_ = TagKey.of("sand");
	public static final TagKey<Block> f_144279_ = TagKey.of("snow");
}
