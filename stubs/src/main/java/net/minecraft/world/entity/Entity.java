// Minecraft stand-in.
package net.minecraft.world.entity;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
	final Level level;
	final CompoundTag persistentData = new CompoundTag();
	final List<ICapabilityProvider> capabilities;
	public int f_19797_;
	public float f_19787_, f_19867_;
	public double x, y, z;
	public RandomSource random = new RandomSource(System.nanoTime());
	public Entity(Level level) {
		this.level = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = event.providers;
	}
	public Level m_9236_() { return level; }
	public RandomSource m_217043_() { return random; }
	public CompoundTag getPersistentData() { return persistentData; }
	public <T> LazyOptional<T> getCapability(Capability<T> cap) {
		return capabilities.stream().map(p -> p.getCapability(cap, null)).filter(LazyOptional::isPresent).findFirst().orElse(LazyOptional.empty());
	}
}
