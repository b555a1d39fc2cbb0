// Stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
	/**
	 * No crafting, armor or offhand slots in this stub, so menu indices start at the inventory
	 * rather than after those slots as in Minecraft.
	 */
	public InventoryMenu(Inventory inventory) { addSlots(inventory, 9, 45); }
}
