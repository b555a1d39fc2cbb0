package renvolia.mc;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Refills the selected hotbar slot from the main inventory when its stack runs out. */
public class AutoReplacer {

    private static Item lastItem;
    private static int lastSelected;

    public static void tick() {
        LocalPlayer player = Minecraft.getInstance().player;
        int selected = player.getInventory().getSelectedSlot();
        ItemStack held = player.getInventory().getItem(selected);
        if (held.isEmpty() && lastItem != null && selected == lastSelected
                && player.containerMenu == player.inventoryMenu) {
            Slot target = null;
            Slot source = null;
            for (Slot slot : player.inventoryMenu.slots) {
                if (slot.container == player.getInventory() && slot.getContainerSlot() == selected) {
                    target = slot;
                } else if (source == null && InventoryScanner.isMainInventory(slot)
                        && lastItem.equals(slot.getItem().getItem())
                        && !LockManager.isLocked(player.inventoryMenu, slot, false)) {
                    source = slot;
                }
            }
            if (source != null) {
                InventoryScanner.click(player.inventoryMenu, source, ClickType.PICKUP);
                InventoryScanner.click(player.inventoryMenu, target, ClickType.PICKUP);
            }
        }
        lastItem = held.getItem();
        lastSelected = selected;
    }
}
