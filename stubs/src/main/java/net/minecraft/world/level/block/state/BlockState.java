// Minecraft stand-in: tests set what the block is.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
	public boolean solid = true, replaceable, fluid;
	public final Set<TagKey<Block>> tags = new HashSet<>();
	public FluidState m_60819_() { return new FluidState(!fluid); }
	public boolean m_280296_() { return solid; }
	public boolean m_247087_() { return replaceable; }
	public boolean m_204336_(TagKey<Block> tag) { return tags.contains(tag); }
	public record FluidState(boolean m_76178_) {}
}
