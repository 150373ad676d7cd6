// Forge stand-in.
package net.minecraftforge.network.simple;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
	public static ServerPlayer connected;
	private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
	final Map<Class<?>, Message<?>> messages = new HashMap<>();
	/**
	 * The index is ignored and messages are looked up by class, whereas Forge writes the index as
	 * the packet discriminator.
	 */
	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
			Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		messages.put(type, new Message<>(encoder, decoder, handler));
	}
	/**
	 * No network: only the connected player gets messages, encoded, decoded and handled at once in
	 * this JVM.
	 */
	public <M> void send(PacketDistributor.PacketTarget target, M message) { if (target.target() == connected) deliver(message, null); }
	public <M> void sendToServer(M message) { deliver(message, connected); }
	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, ServerPlayer sender) {
		Message<M> type = (Message<M>) messages.get(message.getClass());
		FriendlyByteBuf buf = new FriendlyByteBuf();
		type.encoder().accept(message, buf);
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		type.handler().accept(type.decoder().apply(buf), () -> context);
	}
}
