// Minecraft stand-in.
package net.minecraft.data;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class DataGenerator {
	final PackOutput output;
	final List<DataProvider> providers = new ArrayList<>();
	public DataGenerator(PackOutput output) { this.output = output; }
	public PackOutput getPackOutput() { return output; }
	public <T extends DataProvider> T addProvider(boolean run, T provider) { if (run) providers.add(provider); return provider; }
	/**
	 * Writes every file with no hash cache, so unchanged files are rewritten on each run.
	 */
	public void run() throws IOException {
		for (DataProvider provider : providers) {
			for (Map.Entry<String, JsonElement> file : provider.files().entrySet()) {
				Path path = output.root().resolve(file.getKey());
				Files.createDirectories(path.getParent());
				Files.writeString(path, file.getValue().toString());
			}
			System.out.println("Ran " + provider.m_6055_());
		}
	}
}
