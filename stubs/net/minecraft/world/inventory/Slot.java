// Stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Slot {
	public final SimpleContainer container;
	private final int slot;
	public final int index;
	public int x, y;

	public Slot(SimpleContainer container, int slot, int index) { this.container = container; this.slot = slot; this.index = index; }
	public int getContainerSlot() { return slot; }
	public ItemStack getItem() { return container.getItem(slot); }
	public boolean hasItem() { return !getItem().isEmpty(); }
	/**
	 * Only stores the stack in this stub; Minecraft's Slot.set also marks the slot changed.
	 */
	public void set(ItemStack stack) { container.setItem(slot, stack); }
}
