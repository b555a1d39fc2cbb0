// Stand-in for Minecraft: the click is carried out as the server would.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType type, LocalPlayer player) {
        if (player.containerMenu.containerId == containerId) player.containerMenu.clicked(slotId, type);
    }
}
