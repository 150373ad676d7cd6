/*
 * Defines the mod's single network channel and its three messages. SyncStats carries serialized
 * stats to one client, OpenScreen tells a client which screen mode to open, and Action carries a
 * button press to the server. register must run before anything is sent. Every handler defers its
 * work through handle onto the receiving side's main thread.
 */
package net.ixtanix.ascend.network;

import java.util.function.Supplier;

import net.ixtanix.ascend.client.ClientPacketHandlers;
import net.ixtanix.ascend.event.ProgressionEvents;
import net.ixtanix.ascend.player.PlayerStats;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class PacketHandler {
	/**
	 * Protocol version "1" must match on both ends, or the connection is refused.
	 */
	private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
			ResourceLocation.fromNamespaceAndPath("ascend", "main"), () -> "1", "1"::equals, "1"::equals);

	private record SyncStats(CompoundTag data) {}

	private record OpenScreen(boolean essenceMode) {}

	/** "level_up", "respec", or the attribute to spend a point on; the server checks the rules. */
	private record Action(String action) {}

	private PacketHandler() {}

	public static void register() {
		// Discriminators 0, 1 and 2 identify the messages on the wire, so both sides must register
		// the same ids for the same types.
		CHANNEL.registerMessage(0, SyncStats.class, (msg, buf) -> buf.m_130079_(msg.data()),
				buf -> new SyncStats(buf.m_130260_()),
				(msg, ctx) -> handle(ctx, () -> ClientPacketHandlers.syncStats(msg.data())));
		CHANNEL.registerMessage(1, OpenScreen.class, (msg, buf) -> buf.writeBoolean(msg.essenceMode()),
				buf -> new OpenScreen(buf.readBoolean()),
				(msg, ctx) -> handle(ctx, () -> ClientPacketHandlers.openShrineScreen(msg.essenceMode())));
		CHANNEL.registerMessage(2, Action.class, (msg, buf) -> buf.m_130070_(msg.action()),
				buf -> new Action(buf.m_130277_()),
				(msg, ctx) -> handle(ctx, () -> ProgressionEvents.handleAction(ctx.get().getSender(), msg.action())));
	}

	private static void handle(Supplier<NetworkEvent.Context> ctx, Runnable work) {
		// The work is queued rather than run on the network thread, and the packet is then marked
		// as handled.
		ctx.get().enqueueWork(work);
		ctx.get().setPacketHandled(true);
	}

	public static void sendStats(ServerPlayer player, PlayerStats stats) {
		// Every change sends the full stats tag rather than a delta.
		CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SyncStats(stats.serializeNBT()));
	}

	public static void sendToPlayerOpenShrineUI(ServerPlayer player) {
		CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new OpenScreen(false));
	}

	public static void sendToPlayerOpenEssenceUI(ServerPlayer player) {
		CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new OpenScreen(true));
	}

	public static void sendToServer(String action) {
		CHANNEL.sendToServer(new Action(action));
	}
}
