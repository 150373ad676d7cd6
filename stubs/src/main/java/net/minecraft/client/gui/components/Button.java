// Minecraft stand-in.
package net.minecraft.client.gui.components;
import net.minecraft.network.chat.Component;

public class Button {
	public final Component label;
	public final OnPress onPress;
	Button(Component label, OnPress onPress) { this.label = label; this.onPress = onPress; }
	public static Builder m_253074_(Component label, OnPress onPress) { return new Builder(new Button(label, onPress)); }
	public interface OnPress {
		void onPress(Button button);
	}
	public record Builder(Button button) {
		/**
		 * Ignores the bounds, unlike the game's builder, which sets them on the button.
		 */
		public Builder m_252987_(int x, int y, int width, int height) { return this; }
		public Button m_253136_() { return button; }
	}
}
