// Minecraft stand-in.
package net.minecraft.tags;
import net.minecraft.world.damagesource.DamageSource;

public class DamageTypeTags {
	public static final TagKey<DamageSource> f_268490_ = TagKey.of("bypasses_armor");
}
