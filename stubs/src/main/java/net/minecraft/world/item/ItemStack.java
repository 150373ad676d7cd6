// Minecraft stand-in.
package net.minecraft.world.item;
import com.google.common.collect.*;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;

public class ItemStack {
	static final Item AIR = new Item(new Item.Properties());
	public static final ItemStack f_41583_ = new ItemStack(AIR, 0);
	final Item item;
	/**
	 * The count is a public field here, while Minecraft's ItemStack keeps it private.
	 */
	public int count;
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }
	public ItemStack m_41777_() { return new ItemStack(item, count); }
	public Item m_41720_() { return m_41619_() ? AIR : item; }
	public boolean m_150930_(Item other) { return m_41720_() == other; }
	public boolean m_41619_() { return item == AIR || count <= 0; }
	public void m_41774_(int amount) { count -= amount; }
	public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
		Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create();
		if (slot == EquipmentSlot.MAINHAND && m_41720_().attackDamage != 0) {
			modifiers.put(Attributes.f_22281_, new AttributeModifier(new UUID(0, 1), "Weapon modifier", item.attackDamage, AttributeModifier.Operation.ADDITION));
		}
		return modifiers;
	}
}
