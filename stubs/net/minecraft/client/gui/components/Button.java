// Stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public record Button(OnPress action) {
	public static Button builder(Component message, OnPress action) { return new Button(action); }
	/**
	 * Position and size are ignored in this stub; Minecraft's builder applies them to the button.
	 */
	public Button bounds(int x, int y, int width, int height) { return this; }
	public Button build() { return this; }
	public void onPress() { action.onPress(this); }
	public interface OnPress { void onPress(Button button); }
}
