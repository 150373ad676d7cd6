// Forge stand-in.
package net.minecraftforge.common.capabilities;
import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
	@SuppressWarnings("unchecked")
	public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> instance) {
		return this == toCheck ? (LazyOptional<R>) instance : LazyOptional.empty();
	}
}
