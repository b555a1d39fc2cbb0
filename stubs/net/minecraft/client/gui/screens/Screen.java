// Stand-in.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
	public final List<Button> buttons = new ArrayList<>();
	protected Minecraft minecraft;

	/**
	 * The title is dropped in this stub; Minecraft's Screen keeps it.
	 */
	protected Screen(Component title) {}
	public void init(Minecraft minecraft) { this.minecraft = minecraft; rebuildWidgets(); }
	protected void init() {}
	protected void rebuildWidgets() { buttons.clear(); init(); }
	protected Button addRenderableWidget(Button button) { buttons.add(button); return button; }
	public void onClose() { minecraft.setScreen(null); }
}
