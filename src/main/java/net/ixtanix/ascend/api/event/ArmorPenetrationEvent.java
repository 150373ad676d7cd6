/*
 * Carries the armor penetration of one player attack through the Forge event bus so that listeners
 * can change it before it is used. Listeners can adjust the raw value, the cap, or whether the cap
 * applies at all. getEffectiveArmorPenetration then combines these into a fraction between 0 and
 * 1. The setters replace NaN and infinite inputs with 0, so a non-finite value cannot reach the
 * stored fields through them.
 */
package net.ixtanix.ascend.api.event;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public final class ArmorPenetrationEvent extends Event {
    private final Player attacker;
    private final LivingEntity target;
    private final DamageSource damageSource;
    private final ItemStack weapon;
    private double armorPenetration;
    private double cap;
    private boolean capEnabled = true;

    public ArmorPenetrationEvent(Player attacker, LivingEntity target, DamageSource damageSource,
            ItemStack weapon, double armorPenetration, double cap) {
        this.attacker = attacker;
        this.target = target;
        this.damageSource = damageSource;
        // The weapon passes through m_41777_ here and again in getWeapon, rather than being stored
        // and returned as given.
        this.weapon = weapon.m_41777_();
        this.armorPenetration = armorPenetration;
        this.cap = cap;
    }

    public Player getAttacker() {
        return attacker;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public DamageSource getDamageSource() {
        return damageSource;
    }

    public ItemStack getWeapon() {
        return weapon.m_41777_();
    }

    public double getArmorPenetration() {
        return armorPenetration;
    }

    public double getCap() {
        return cap;
    }

    public boolean isCapEnabled() {
        return capEnabled;
    }

    public void setArmorPenetration(double armorPenetration) {
        this.armorPenetration = finiteOrZero(armorPenetration);
    }

    /**
     * Adds to the current raw value without clamping; clamping happens only when the effective
     * value is computed, so 0.8 plus 0.5 is stored as 1.3.
     */
    public void addArmorPenetration(double armorPenetration) {
        setArmorPenetration(this.armorPenetration + finiteOrZero(armorPenetration));
    }

    public void setCap(double cap) {
        this.cap = finiteOrZero(cap);
    }

    public void setCapEnabled(boolean capEnabled) {
        this.capEnabled = capEnabled;
    }

    public void disableCap() {
        this.capEnabled = false;
    }

    public double getEffectiveArmorPenetration() {
        return calculateEffectiveArmorPenetration(armorPenetration, cap, capEnabled);
    }

    /**
     * Both values are clamped to the range 0 to 1 and the smaller one wins, with a ceiling of 1
     * when the cap is disabled. For example, a penetration of 0.7 with a cap of 0.5 gives 0.5, or
     * 0.7 with the cap off, and a negative penetration gives 0.
     */
    public static double calculateEffectiveArmorPenetration(double armorPenetration, double cap, boolean capEnabled) {
        double maximum = capEnabled ? clamp(cap) : 1.0D;
        return Math.min(clamp(armorPenetration), maximum);
    }

    private static double clamp(double value) {
        return Math.max(0.0D, Math.min(1.0D, finiteOrZero(value)));
    }

    private static double finiteOrZero(double value) {
        return Double.isFinite(value) ? value : 0.0D;
    }
}
