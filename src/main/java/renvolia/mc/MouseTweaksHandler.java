/*
 * Handles container-screen mouse events: a click with the lock key toggles that slot's lock, a
 * click with the batch-drop or deposit-matching key quick-moves main-inventory stacks into the
 * open container, and a shift-left-click starts a drag in which each further filled, unlocked slot
 * passed over is quick-moved once. onMouseClicked returns true when the click is used up here; the
 * drag lives in one static set that the next click or a release clears.
 */
package renvolia.mc;

import java.util.*;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

import renvolia.mc.config.RenvoLiaConfig;

public class MouseTweaksHandler {

	private static Set<Slot> dragged;

	public static boolean onMouseClicked(AbstractContainerScreen<?> screen, Slot slot, int button, boolean isShift) {
		if (slot == null) return false;
		AbstractContainerMenu menu = screen.getMenu();
		if (KeyBindingHolder.INSTANCE.isLockKeyHeld()) {
			LockManager.isLocked(menu, slot, true);
			return true;
		}
		// Batch drop moves every unlocked main stack; deposit-matching moves only stacks whose
		// item already sits in a container slot. Example: chest c*1 b*3 - a*5 and main a*5 b*3 d*2
		// gives chest c*1 b*3 a*5 a*5 b*3, with d*2 left behind.
		boolean all = KeyBindingHolder.INSTANCE.isBatchDropKeyHeld();
		if ((all || KeyBindingHolder.INSTANCE.isDepositMatchingKeyHeld()) && !(menu instanceof InventoryMenu)
				&& !RenvoLiaConfig.INSTANCE.isContainerBlocked(menu.getClass().getSimpleName())) {
			for (Slot from : menu.slots) {
				if (InventoryScanner.isMainInventory(from) && from.hasItem() && !LockManager.isLocked(menu, from, false)
						&& (all || menu.slots.stream().anyMatch(in -> !(in.container instanceof Inventory)
								&& ItemStack.isSameItemSameComponents(in.getItem(), from.getItem())))) {
					InventoryScanner.click(from, ClickType.QUICK_MOVE);
				}
			}
			return true;
		}
		// The clicked slot goes in the set but is not moved here; returning false leaves it to the
		// normal click handling. Any other click ends a drag.
		dragged = isShift && button == 0 ? new HashSet<>(Set.of(slot)) : null;
		return false;
	}

	public static void onMouseDragged(AbstractContainerScreen<?> screen, Slot slot, int button, boolean isShift) {
		if (dragged != null && slot != null && slot.hasItem() && !LockManager.isLocked(screen.getMenu(), slot, false)
				&& dragged.add(slot)) {
			InventoryScanner.click(slot, ClickType.QUICK_MOVE);
		}
	}

	public static void onMouseReleased(int button) { dragged = null; }
}
