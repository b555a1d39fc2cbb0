package renvolia.mc;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import renvolia.mc.config.RenvoLiaConfig;

/** Sorts the open menu one swap a tick: by item id, then count largest first, empty slots last. */
public class InventoryScanner {

    private static final Comparator<ItemStack> ORDER = Comparator.comparing(ItemStack::isEmpty)
            .thenComparing(stack -> String.valueOf(stack.getItem()))
            .thenComparing(ItemStack::getCount, Comparator.reverseOrder());

    private static boolean sortRequested;

    public static void requestSort() {
        sortRequested = true;
    }

    public static void tickSort() {
        AbstractContainerMenu menu = Minecraft.getInstance().player.containerMenu;
        if (!sortRequested || RenvoLiaConfig.INSTANCE.isContainerBlocked(menu.getClass().getSimpleName())) {
            sortRequested = false;
            return;
        }
        // The player's own menu sorts its main inventory, any other menu the container's own slots.
        List<Slot> slots = menu.slots.stream()
                .filter(slot -> menu instanceof InventoryMenu ? isMainInventory(slot) : !(slot.container instanceof Inventory))
                .filter(slot -> !LockManager.isLocked(menu, slot, false))
                .toList();
        for (int i = 0; i < slots.size(); i++) {
            Slot first = slots.get(i);
            for (Slot slot : slots.subList(i, slots.size())) {
                if (ORDER.compare(slot.getItem(), first.getItem()) < 0) first = slot;
            }
            if (first != slots.get(i)) {
                click(menu, first, ClickType.PICKUP);
                click(menu, slots.get(i), ClickType.PICKUP);
                click(menu, first, ClickType.PICKUP);
                return;
            }
        }
        sortRequested = false;
    }

    static boolean isMainInventory(Slot slot) {
        return slot.container instanceof Inventory && slot.getContainerSlot() >= 9 && slot.getContainerSlot() < 36;
    }

    static void click(AbstractContainerMenu menu, Slot slot, ClickType type) {
        Minecraft client = Minecraft.getInstance();
        client.gameMode.handleInventoryMouseClick(menu.containerId, slot.index, 0, type, client.player);
    }
}
