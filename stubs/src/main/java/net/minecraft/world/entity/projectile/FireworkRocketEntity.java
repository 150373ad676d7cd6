// Minecraft stand-in.
package net.minecraft.world.entity.projectile;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Projectile {
	public FireworkRocketEntity(Level level, Entity owner) { super(level, owner); }
}
