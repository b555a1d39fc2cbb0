// Stand-in.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class LocalPlayer {
	private final Inventory inventory = new Inventory();
	public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
	public AbstractContainerMenu containerMenu = inventoryMenu;

	public Inventory getInventory() { return inventory; }
	/**
	 * Prints to standard output in this stub; Minecraft shows the message in chat.
	 */
	public void sendSystemMessage(Component message) { System.out.println(message.getString()); }
}
