/*
 * Capability provider attached to each player. It owns one PlayerStats, exposes it only for
 * PLAYER_STATS, and delegates saving and loading to that object's own tag format.
 */
package net.ixtanix.ascend.player;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class PlayerStatsProvider implements ICapabilitySerializable<CompoundTag> {
	public static final Capability<PlayerStats> PLAYER_STATS = CapabilityManager.get(new CapabilityToken<>() {});

	private final PlayerStats stats = new PlayerStats();
	/**
	 * Every lookup yields the same instance, so all callers read and change one object.
	 */
	private final LazyOptional<PlayerStats> optional = LazyOptional.of(() -> stats);

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		// The side is ignored, and any other capability gets an empty optional.
		return PLAYER_STATS.orEmpty(cap, optional);
	}

	@Override
	public CompoundTag serializeNBT() {
		return stats.serializeNBT();
	}

	@Override
	public void deserializeNBT(CompoundTag tag) {
		stats.deserializeNBT(tag);
	}
}
