// Stand-in.
package net.minecraft.world.item;

import java.util.Objects;

public record ItemStack(Item item, int getCount) {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	public boolean isEmpty() { return getCount == 0; }
	/**
	 * Gives null for an empty stack in this stub, where Minecraft gives the air item.
	 */
	public Item getItem() { return isEmpty() ? null : item; }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return Objects.equals(a.getItem(), b.getItem()); }
	public String toString() { return isEmpty() ? "-" : item.id() + "*" + getCount; }
}
