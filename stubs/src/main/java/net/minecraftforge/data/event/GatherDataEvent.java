// Forge stand-in.
package net.minecraftforge.data.event;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
	final DataGenerator generator;
	final ExistingFileHelper helper;
	final CompletableFuture<HolderLookup.Provider> lookup;
	public GatherDataEvent(DataGenerator generator, ExistingFileHelper helper, CompletableFuture<HolderLookup.Provider> lookup) { this.generator = generator; this.helper = helper; this.lookup = lookup; }
	public DataGenerator getGenerator() { return generator; }
	public ExistingFileHelper getExistingFileHelper() { return helper; }
	public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookup; }
	/**
	 * Always true here; Forge's event reports whether client or server data was requested.
	 */
	public boolean includeClient() { return true; }
	public boolean includeServer() { return true; }
}
