// Stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
	public ChestMenu(SimpleContainer chest, Inventory inventory) { addSlots(chest, 0, 27); addSlots(inventory, 9, 45); }
}
