// Minecraft stand-in: what is written is serialised to bytes and read back from them.
package net.minecraft.network;
import java.io.*;
import java.util.*;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	final List<byte[]> written = new ArrayList<>();
	int read;
	public void writeBoolean(boolean value) { write(value); }
	public boolean readBoolean() { return read(); }
	/**
	 * No length limit; the game's writer throws for strings over 32767 characters.
	 */
	public void m_130070_(String value) { write(value); }
	public String m_130277_() { return read(); }
	public void m_130079_(CompoundTag tag) { write(tag); }
	public CompoundTag m_130260_() { return read(); }
	void write(Serializable value) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(value);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		written.add(bytes.toByteArray());
	}
	@SuppressWarnings("unchecked")
	<T> T read() {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(written.get(read++)))) {
			return (T) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
