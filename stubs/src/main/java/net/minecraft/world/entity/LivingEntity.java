// Minecraft stand-in.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.eventbus.api.Event;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class LivingEntity extends Entity {
	final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	public final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
	float health = 20;
	public LivingEntity(Level level) { super(level); }
	/**
	 * Creates any attribute on first use; the game gives null for one the entity lacks.
	 */
	public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }
	public double m_21133_(Attribute attribute) { return m_21051_(attribute).getValue(); }
	public int m_21230_() { return (int) m_21133_(Attributes.f_22284_); }
	public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
	public float m_21223_() { return health; }
	public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
	public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
	public ItemStack m_21205_() { return hands[0]; }
	public Collection<MobEffectInstance> m_21220_() { return effects.values(); }
	public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
	public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
	public boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); }
	public boolean m_147207_(MobEffectInstance effect, Entity source) {
		MobEffectEvent.Applicable applicable = new MobEffectEvent.Applicable(this, effect);
		EVENT_BUS.post(applicable);
		if (applicable.getResult() == Event.Result.DENY) return false;
		// Replaces the old instance and returns true; the game merges through its update and can
		// return false.
		EVENT_BUS.post(new MobEffectEvent.Added(this, effects.put(effect.m_19544_(), effect), effect, source));
		return true;
	}
	/**
	 * No invulnerability time, resistance or absorption here.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (EVENT_BUS.post(event)) return false;
		amount = event.getAmount();
		m_21153_(health - (source.m_269533_(DamageTypeTags.f_268490_) ? amount : CombatRules.m_19272_(amount, m_21230_(), (float) m_21133_(Attributes.f_22285_))));
		if (health <= 0) EVENT_BUS.post(new LivingDeathEvent(this, source));
		return true;
	}
}
