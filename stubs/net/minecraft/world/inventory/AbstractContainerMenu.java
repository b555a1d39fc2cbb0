// Stand-in for Minecraft: a menu, with the server's click rules.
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
        if (type == ClickType.QUICK_MOVE) {
            // Into the menu's other part: onto stacks of the same item, then into empty slots.
            for (int pass = 0; pass < 2; pass++) {
                for (Slot to : slots) {
                    if ((to.container instanceof Inventory) != (slot.container instanceof Inventory)
                            && (pass == 0 ? ItemStack.isSameItemSameComponents(to.getItem(), stack) : !to.hasItem())) {
                        stack = add(to, stack);
                    }
                }
            }
            slot.set(stack);
        } else if (ItemStack.isSameItemSameComponents(stack, carried)) {
            carried = add(slot, carried);
        } else {
            slot.set(carried);
            carried = stack;
        }
    }
    /** Puts what fits of the stack (up to 64) into the slot and returns the rest. */
    private static ItemStack add(Slot slot, ItemStack stack) {
        int moved = Math.min(stack.getCount(), 64 - slot.getItem().getCount());
        slot.set(new ItemStack(stack.getItem(), slot.getItem().getCount() + moved));
        return new ItemStack(stack.getItem(), stack.getCount() - moved);
    }
}
