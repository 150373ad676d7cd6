// Forge stand-in.
package net.minecraftforge.event.enchanting;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class EnchantmentLevelSetEvent extends Event {
	final Level level;
	final BlockPos pos;
	final int originalLevel;
	private int enchantLevel;
	public EnchantmentLevelSetEvent(Level level, BlockPos pos, int originalLevel) { this.level = level; this.pos = pos; this.originalLevel = enchantLevel = originalLevel; }
	public Level getLevel() { return level; }
	public BlockPos getPos() { return pos; }
	public int getOriginalLevel() { return originalLevel; }
	public int getEnchantLevel() { return enchantLevel; }
	public void setEnchantLevel(int level) { enchantLevel = level; }
}
