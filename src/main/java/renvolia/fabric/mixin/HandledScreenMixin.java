/*
 * Mixin into the vanilla container screen that adds the mod's in-screen behaviour. Key presses for
 * the sort and block-container bindings are consumed before vanilla sees them, with sort requests
 * throttled per screen. Mouse click, drag and release are passed to MouseTweaksHandler together
 * with the slot under the cursor and the live Shift state; only a click can be cancelled, and only
 * when the handler reports it handled the click. After each slot is drawn, a configurable colour
 * is filled over slots that LockManager reports as locked.
 */
package renvolia.fabric.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import renvolia.fabric.RenvoLiaMod;
import renvolia.mc.InventoryScanner;
import renvolia.mc.LockManager;
import renvolia.mc.MouseTweaksHandler;
import renvolia.mc.config.RenvoLiaConfig;

@Mixin(AbstractContainerScreen.class)
public class HandledScreenMixin {

    @Unique
    private static final Logger LOGGER = LoggerFactory.getLogger("RenvoLia");

    /** Timestamp da última ordenação disparada. */
    @Unique
    private long renvoLia$lastSortTime = 0;

    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void onKeyPressed(KeyEvent event, CallbackInfoReturnable<Boolean> cir) {
        // The event is matched against the current binding. The press is consumed even when
        // throttled, so vanilla never handles it. Example: presses at t=1000, 1300 and 1600 ms
        // request, skip (300 ≤ 500), then request (600 > 500).
        if (RenvoLiaMod.sortKey.matches(event)) {
            long now = System.currentTimeMillis();
            if (now - renvoLia$lastSortTime > 500L) {
                renvoLia$lastSortTime = now;
                InventoryScanner.requestSort();
            }
            cir.setReturnValue(true);
            return;
        }

        // Setting a return value cancels vanilla handling of this key, so the B press does nothing
        // else while a container is open.
        if (RenvoLiaMod.blockContainerKey.matches(event)) {
            renvoLia$toggleCurrentContainerBlock();
            cir.setReturnValue(true);
        }
    }

    /**
     * Bloqueia/desbloqueia a classe do container aberto atualmente.
     * Notifica jogador via chat.
     */
    @Unique
    private void renvoLia$toggleCurrentContainerBlock() {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;
        AbstractContainerMenu menu = client.player.containerMenu;
        // A null menu or the player's own inventory menu is refused with a chat message and
        // changes no config.
        if (menu == null || menu instanceof InventoryMenu) {
            // Não permite bloquear o inventário do próprio jogador
            client.player.sendSystemMessage(
                    Component.translatable("message.renvolia.block_container.inventory_not_allowed"));
            return;
        }
        // The simple class name is the key for blocking, so every container whose menu has the
        // same class is blocked or unblocked together.
        String className = menu.getClass().getSimpleName();
        // Returns true when the name was newly added (now blocked) and false when it was removed,
        // which picks the message below.
        boolean added = RenvoLiaConfig.INSTANCE.toggleBlockedContainer(className);
        Component msg = added
                ? Component.translatable("message.renvolia.block_container.blocked", className)
                : Component.translatable("message.renvolia.block_container.unblocked", className);
        client.player.sendSystemMessage(msg);
    }

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(MouseButtonEvent event, boolean doubleClick,
                                CallbackInfoReturnable<Boolean> cir) {
        // The double cast through Object is needed because the mixin class is not declared as a
        // subtype of the screen at compile time.
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) (Object) this;
        Slot slot = ((HandledScreenAccessor) screen).invokeGetSlotAt(event.x(), event.y());
        int button = event.buttonInfo().button();

        long w = GLFW.glfwGetCurrentContext();
        // Shift is read from the live GLFW key state, with either Left or Right Shift counting.
        boolean isShift = GLFW.glfwGetKey(w, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS
                || GLFW.glfwGetKey(w, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;

        // The vanilla click is cancelled only when the handler reports it consumed the click;
        // otherwise normal slot handling still runs.
        if (MouseTweaksHandler.onMouseClicked(screen, slot, button, isShift)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Not cancellable, so vanilla drag handling always runs after the handler has seen the drag.
     */
    @Inject(method = "mouseDragged", at = @At("HEAD"))
    private void onMouseDragged(MouseButtonEvent event, double offsetX, double offsetY,
                                CallbackInfoReturnable<Boolean> cir) {
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) (Object) this;
        Slot slot = ((HandledScreenAccessor) screen).invokeGetSlotAt(event.x(), event.y());
        int button = event.buttonInfo().button();

        long w = GLFW.glfwGetCurrentContext();
        boolean isShift = GLFW.glfwGetKey(w, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS
                || GLFW.glfwGetKey(w, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;

        MouseTweaksHandler.onMouseDragged(screen, slot, button, isShift);
    }

    @Inject(method = "mouseReleased", at = @At("HEAD"))
    private void onMouseReleased(MouseButtonEvent event,
                                 CallbackInfoReturnable<Boolean> cir) {
        // Only the button number is passed on release; the handler needs no slot or Shift state
        // here.
        MouseTweaksHandler.onMouseReleased(event.buttonInfo().button());
    }

    /**
     * Injecting at TAIL draws the overlay after vanilla has drawn the slot, so it covers the item.
     */
    @Inject(method = "extractSlot", at = @At("TAIL"))
    private void onExtractSlot(GuiGraphicsExtractor graphics, Slot slot, int mouseX, int mouseY,
                               CallbackInfo ci) {
        if (slot == null) return;
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;

        boolean isLocked = false;
        // Player-inventory slots are identified by their index within the inventory, which is the
        // same in every menu. Other slots use their menu-wide index, scoped to the open menu's
        // containerId.
        if (slot.container == client.player.getInventory()) {
            isLocked = LockManager.getPlayerLockedSlots().contains(slot.getContainerSlot());
        } else {
            AbstractContainerMenu menu = client.player.containerMenu;
            if (menu != null) {
                isLocked = LockManager.getContainerLockedSlots(menu.containerId).contains(slot.index);
            }
        }

        if (isLocked) {
            // Fills the 16×16 slot area; the colour is ARGB from the config, so its alpha sets how
            // much of the item shows through.
            graphics.fill(slot.x, slot.y, slot.x + 16, slot.y + 16,
                    RenvoLiaConfig.INSTANCE.getLockOverlayColorArgb());
        }
    }
}
