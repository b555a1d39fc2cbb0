package renvolia.mc;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import renvolia.mc.config.RenvoLiaConfig;

/** Clicks, drags and releases in container screens, handed on by HandledScreenMixin. */
public class MouseTweaksHandler {

    private static boolean shiftDragging;
    /** Slots already moved in the current shift-drag. */
    private static final Set<Slot> DRAGGED = new HashSet<>();

    /** Returns true to cancel the click. */
    public static boolean onMouseClicked(AbstractContainerScreen<?> screen, Slot slot, int button, boolean isShift) {
        if (slot == null) return false;
        AbstractContainerMenu menu = screen.getMenu();
        if (KeyBindingHolder.INSTANCE.isLockKeyHeld()) {
            LockManager.isLocked(menu, slot, true);
            return true;
        }
        boolean dropAll = KeyBindingHolder.INSTANCE.isBatchDropKeyHeld();
        if ((dropAll || KeyBindingHolder.INSTANCE.isDepositMatchingKeyHeld()) && !(menu instanceof InventoryMenu)
                && !RenvoLiaConfig.INSTANCE.isContainerBlocked(menu.getClass().getSimpleName())) {
            for (Slot from : menu.slots) {
                if (InventoryScanner.isMainInventory(from) && from.hasItem() && !LockManager.isLocked(menu, from, false)
                        && (dropAll || menu.slots.stream().anyMatch(in -> !(in.container instanceof Inventory)
                                && ItemStack.isSameItemSameComponents(in.getItem(), from.getItem())))) {
                    InventoryScanner.click(menu, from, ClickType.QUICK_MOVE);
                }
            }
            return true;
        }
        // The game moves this first slot itself.
        shiftDragging = isShift && button == 0;
        DRAGGED.clear();
        DRAGGED.add(slot);
        return false;
    }

    public static void onMouseDragged(AbstractContainerScreen<?> screen, Slot slot, int button, boolean isShift) {
        if (shiftDragging && slot != null && slot.hasItem() && !LockManager.isLocked(screen.getMenu(), slot, false)
                && DRAGGED.add(slot)) {
            InventoryScanner.click(screen.getMenu(), slot, ClickType.QUICK_MOVE);
        }
    }

    public static void onMouseReleased(int button) {
        shiftDragging = false;
    }
}
