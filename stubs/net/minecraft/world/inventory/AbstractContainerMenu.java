// Stand-in; PICKUP swaps the stack with the cursor's, QUICK_MOVE moves it to an empty slot of the other part.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
	private static int nextId;
	public final int containerId = nextId++;
	public final List<Slot> slots = new ArrayList<>();
	private ItemStack carried = ItemStack.EMPTY;

	protected void addSlots(SimpleContainer container, int from, int to) {
		for (int i = from; i < to; i++) slots.add(new Slot(container, i % 36, slots.size()));
	}
	public void clicked(int slotId, ClickType type) {
		Slot slot = slots.get(slotId);
		ItemStack stack = slot.getItem();
		// Always swaps with the cursor in this stub; Minecraft merges matching stacks and handles
		// partial stacks.
		if (type == ClickType.PICKUP) {
			slot.set(carried);
			carried = stack;
			return;
		}
		for (Slot to : slots) {
			if (!to.hasItem() && (to.container instanceof Inventory) != (slot.container instanceof Inventory)) {
				to.set(stack);
				slot.set(ItemStack.EMPTY);
				return;
			}
		}
	}
}
