// Stand-in.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Not a Screen in this stub, unlike Minecraft's class, which extends Screen.
 */
public class AbstractContainerScreen<T extends AbstractContainerMenu> {
	private final T menu;

	public AbstractContainerScreen(T menu) { this.menu = menu; }
	public T getMenu() { return menu; }
}
