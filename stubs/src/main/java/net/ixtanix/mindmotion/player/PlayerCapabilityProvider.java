// MindMotion stand-in.
package net.ixtanix.mindmotion.player;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PlayerCapabilityProvider implements ICapabilityProvider, ISanity {
	public static final Capability<ISanity> SANITY = CapabilityManager.get(new CapabilityToken<>() {});
	private float sanity = 100.0F, insanity;
	@SubscribeEvent
	public static void attach(AttachCapabilitiesEvent<Entity> event) {
		if (event.getObject() instanceof Player) event.addCapability(ResourceLocation.fromNamespaceAndPath("mindmotion", "sanity"), new PlayerCapabilityProvider());
	}
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return SANITY.orEmpty(cap, LazyOptional.of(() -> this)); }
	public float getSanity() { return sanity; }
	public float getMaxSanity() { return 100.0F; }
	public float getInsanity() { return insanity; }
	public void setSanity(float sanity) { this.sanity = sanity; }
	public void setInsanity(float insanity) { this.insanity = insanity; }
}
