/*
 * Mixin interface that, once applied to AbstractContainerScreen, lets other code call the screen's
 * getSlotAt(x, y) through invokeGetSlotAt to find the slot at given screen coordinates.
 */
package renvolia.fabric.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(AbstractContainerScreen.class)
public interface HandledScreenAccessor {

	@Invoker("getSlotAt")
	Slot invokeGetSlotAt(double x, double y);
}
