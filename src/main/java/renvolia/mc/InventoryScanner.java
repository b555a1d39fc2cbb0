/*
 * Sorts slots by clicking, one swap per tick: requestSort raises a flag, and tickSort, run every
 * tick, swaps the first out-of-order slot with the least slot after it, then clears the flag once
 * a pass finds nothing to swap. The swap and click helpers send ordinary inventory clicks through
 * the game mode and are shared with the other handlers.
 */
package renvolia.mc;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

import renvolia.mc.config.RenvoLiaConfig;

public class InventoryScanner {

	/**
	 * Filled slots first, then by the item's text form, then larger counts first; empty slots all
	 * tie.
	 */
	private static final Comparator<Slot> ORDER = Comparator.comparing((Slot slot) -> !slot.hasItem())
			.thenComparing(slot -> String.valueOf(slot.getItem().getItem()))
			.thenComparing(slot -> -slot.getItem().getCount());

	private static boolean sortRequested;

	public static void requestSort() { sortRequested = true; }

	public static void tickSort() {
		AbstractContainerMenu menu = Minecraft.getInstance().player.containerMenu;
		// A blocked menu type cancels a pending request instead of pausing it.
		sortRequested = sortRequested && !RenvoLiaConfig.INSTANCE.isContainerBlocked(menu.getClass().getSimpleName());
		if (!sortRequested) return;
		// In the player's own menu only the main rows are sorted; in any other menu only slots
		// outside the player's inventory.
		List<Slot> slots = menu.slots.stream().filter(slot -> !LockManager.isLocked(menu, slot, false)
				&& (menu instanceof InventoryMenu ? isMainInventory(slot) : !(slot.container instanceof Inventory))).toList();
		for (int i = 0; i < slots.size(); i++) {
			// Collections.min keeps the first of equal slots and the strict check below leaves
			// ties alone, so the passes end. Example with slot 1 locked and the chest c*1 b*3 -
			// a*5: the list skips slot 1, one tick swaps a*5 into slot 0, the next moves c*1 into
			// slot 2, giving a*5 b*3 c*1.
			Slot least = Collections.min(slots.subList(i, slots.size()), ORDER);
			if (ORDER.compare(least, slots.get(i)) < 0) {
				swap(least, slots.get(i));
				return;
			}
		}
		sortRequested = false;
	}

	/**
	 * Player inventory slots 9 to 35, the main rows without the hotbar.
	 */
	static boolean isMainInventory(Slot slot) {
		return slot.container instanceof Inventory && slot.getContainerSlot() >= 9 && slot.getContainerSlot() < 36;
	}

	/**
	 * Clicks first, second, then first again so the two stacks trade places by way of the cursor.
	 */
	static void swap(Slot first, Slot second) {
		click(first, ClickType.PICKUP);
		click(second, ClickType.PICKUP);
		click(first, ClickType.PICKUP);
	}

	static void click(Slot slot, ClickType type) {
		Minecraft client = Minecraft.getInstance();
		// Left button (0) on the slot's menu index in whichever menu is currently open.
		client.gameMode.handleInventoryMouseClick(client.player.containerMenu.containerId, slot.index, 0, type, client.player);
	}
}
