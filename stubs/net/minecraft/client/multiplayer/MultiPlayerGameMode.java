// Stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
	public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType type, LocalPlayer player) {
		// Ignores the id and button and only updates the local menu in this stub, unlike
		// Minecraft, which also sends the click to the server.
		player.containerMenu.clicked(slotId, type);
	}
}
