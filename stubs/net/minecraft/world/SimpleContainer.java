// Stand-in; stacks read and print as item*count, or - for none.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.*;

public class SimpleContainer {
	private final ItemStack[] items;

	public SimpleContainer(int size) { items = new ItemStack[size]; Arrays.fill(items, ItemStack.EMPTY); }
	public ItemStack getItem(int index) { return items[index]; }
	/**
	 * Stores the stack as given in this stub; Minecraft's setItem also limits the count and marks
	 * the container changed.
	 */
	public void setItem(int index, ItemStack stack) { items[index] = stack; }
	public void fill(int from, String stacks) {
		for (String stack : stacks.split(" ")) {
			String[] part = stack.split("\\*");
			items[from++] = part.length < 2 ? ItemStack.EMPTY : new ItemStack(new Item(part[0]), Integer.parseInt(part[1]));
		}
	}
	public String toString() { return String.join(" ", Arrays.stream(items).map(ItemStack::toString).toList()).replaceAll("( -)+$", ""); }
}
