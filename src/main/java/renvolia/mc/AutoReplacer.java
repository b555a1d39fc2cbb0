/*
 * Refills the selected hotbar slot when its stack runs out: each tick compares the held stack with
 * the item and slot remembered from the previous tick, and when that same slot went from holding
 * an item to empty it swaps in the first unlocked main-inventory stack of that item through
 * InventoryScanner. It acts only while the player's own inventory menu is the open menu.
 */
package renvolia.mc;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class AutoReplacer {

	/**
	 * Null when the selected slot was empty last tick, so a slot that stays empty never triggers a
	 * refill.
	 */
	private static Item lastItem;
	private static int lastSelected;

	public static void tick() {
		LocalPlayer player = Minecraft.getInstance().player;
		InventoryMenu menu = player.inventoryMenu;
		int selected = player.getInventory().getSelectedSlot();
		ItemStack held = player.getInventory().getItem(selected);
		// Requiring an unchanged selection keeps a switch onto an already empty hotbar slot from
		// counting as a used-up stack.
		if (held.isEmpty() && lastItem != null && selected == lastSelected && player.containerMenu == menu) {
			Slot target = null, source = null;
			for (Slot slot : menu.slots) {
				if (slot.container == player.getInventory() && slot.getContainerSlot() == selected) target = slot;
				if (source == null && InventoryScanner.isMainInventory(slot) && lastItem.equals(slot.getItem().getItem())
						&& !LockManager.isLocked(menu, slot, false)) source = slot;
			}
			if (source != null) InventoryScanner.swap(source, target);
		}
		lastItem = held.isEmpty() ? null : held.getItem();
		lastSelected = selected;
	}
}
