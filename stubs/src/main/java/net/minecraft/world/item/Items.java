// Minecraft stand-in.
package net.minecraft.world.item;

public class Items {
	public static final Item f_42411_ = new Item(new Item.Properties());
	public static final Item f_42717_ = new Item(new Item.Properties());
	public static final Item f_42713_ = new Item(new Item.Properties());
}
