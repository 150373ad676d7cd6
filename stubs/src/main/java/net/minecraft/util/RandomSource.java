// Minecraft stand-in.
package net.minecraft.util;
import java.util.Random;

public class RandomSource {
	final Random random;
	public RandomSource(long seed) { random = new Random(seed); }
	public double m_188500_() { return random.nextDouble(); }
}
