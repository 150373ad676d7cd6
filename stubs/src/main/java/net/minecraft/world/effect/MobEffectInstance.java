// Minecraft stand-in: mapDuration keeps the mapped duration, as its callers expect.
package net.minecraft.world.effect;
import java.util.function.IntUnaryOperator;

public class MobEffectInstance {
	final MobEffect effect;
	int duration;
	final int amplifier;
	final boolean ambient, visible, showIcon;
	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
	}
	public MobEffect m_19544_() { return effect; }
	public int m_19557_() { return duration; }
	public int m_19564_() { return amplifier; }
	public boolean m_19571_() { return ambient; }
	public boolean m_19572_() { return visible; }
	public boolean m_19575_() { return showIcon; }
	public boolean m_267577_() { return duration == -1; }
	/**
	 * Only a longer duration at the same amplifier counts; the game also takes a higher amplifier
	 * with its duration.
	 */
	public boolean m_19558_(MobEffectInstance other) { boolean longer = other.amplifier == amplifier && other.duration > duration; if (longer) duration = other.duration; return longer; }
	public int m_267696_(IntUnaryOperator mapper) { return m_267577_() || duration == 0 ? duration : (duration = mapper.applyAsInt(duration)); }
}
