// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.EMPTY);
    }
    public ItemStack getItem(int index) { return items[index]; }
    public void setItem(int index, ItemStack stack) { items[index] = stack; }
    public String toString() { return Arrays.toString(items); }
}
