/*
 * Settings screen with one button per blocked container type name; pressing one unblocks that
 * type, which saves the config, and rebuilds the widgets so the list no longer shows it, while
 * Done returns to the screen that opened this one.
 */
package renvolia.mc.config;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {

	private final Screen parent;

	public ConfigScreen(Screen parent) {
		super(Component.translatable("screen.renvolia.config"));
		this.parent = parent;
	}

	@Override
	protected void init() {
		int y = 10;
		for (String className : RenvoLiaConfig.INSTANCE.getBlockedContainers()) {
			addRenderableWidget(Button.builder(Component.translatable("screen.renvolia.unblock", className), b -> {
				RenvoLiaConfig.INSTANCE.toggleBlockedContainer(className);
				rebuildWidgets();
			}).bounds(10, y += 24, 200, 20).build());
		}
		addRenderableWidget(Button.builder(Component.translatable("gui.done"), b -> onClose()).bounds(10, y + 24, 200, 20).build());
	}

	@Override
	public void onClose() { minecraft.setScreen(parent); }
}
