// Forge stand-in.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;

public class MobEffectEvent extends LivingEvent {
	final MobEffectInstance effectInstance;
	public MobEffectEvent(LivingEntity entity, MobEffectInstance effectInstance) { super(entity); this.effectInstance = effectInstance; }
	public MobEffectInstance getEffectInstance() { return effectInstance; }
	public static class Applicable extends MobEffectEvent {
		public Applicable(LivingEntity entity, MobEffectInstance effectInstance) { super(entity, effectInstance); }
	}
	public static class Added extends MobEffectEvent {
		final MobEffectInstance old;
		final Entity source;
		public Added(LivingEntity entity, MobEffectInstance old, MobEffectInstance effectInstance, Entity source) { super(entity, effectInstance); this.old = old; this.source = source; }
		public MobEffectInstance getOldEffectInstance() { return old; }
		public Entity getEffectSource() { return source; }
	}
}
