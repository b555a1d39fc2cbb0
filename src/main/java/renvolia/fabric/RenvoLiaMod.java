package renvolia.fabric;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import renvolia.mc.AutoReplacer;
import renvolia.mc.InventoryScanner;
import renvolia.mc.KeyBindingHolder;
import renvolia.mc.config.ConfigScreen;
import renvolia.mc.config.RenvoLiaConfig;

public class RenvoLiaMod implements ClientModInitializer {

    private static final Logger LOGGER = LoggerFactory.getLogger("renvolia");

    // ── Key category manual ──────────────────────────────────────────────────
    public static final KeyMapping.Category SORT_CATEGORY =
            KeyMapping.Category.register(Identifier.parse("renvolia:sort"));

    /**
     * Read both by the tick handler below and by the container screen mixin's keyPressed hook, so
     * sort can be triggered in and out of screens.
     */
    public static KeyMapping sortKey;
    /**
     * Never polled with consumeClick; its only use is its current binding, read through saveString
     * in the held supplier below.
     */
    public static KeyMapping lockKey;
    public static KeyMapping dropKey;                // segurar + clicar em container = batch drop
    public static KeyMapping blockContainerKey;      // [B] bloqueia/desbloqueia tipo de container
    public static KeyMapping depositMatchingKey;     // segurar [V] + clicar = deposito inteligente

    @Override
    public void onInitializeClient() {
        LOGGER.info("[RenvoLia] Initializing for Minecraft 26.1!");

        sortKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.renvolia.sort",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_R,
                SORT_CATEGORY));

        lockKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.renvolia.lock",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_LEFT_ALT,
                SORT_CATEGORY));

        dropKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.renvolia.drop",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_CAPS_LOCK,
                SORT_CATEGORY));

        blockContainerKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.renvolia.block_container",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_B,
                SORT_CATEGORY));

        depositMatchingKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.renvolia.deposit_matching",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_V,
                SORT_CATEGORY));

        // Wire lockKey supplier.
        // Lê a tecla real pelo save string (suporta rebind) e checa via GLFW.
        // Fallback KEY_LEFT_ALT (342) se o bind falhar.
        KeyBindingHolder.INSTANCE.setLockKeyHeldSupplier(() -> {
            // A result of 0 means no GLFW context is current on the calling thread, so there is no
            // window to poll and the key counts as not held.
            long w = GLFW.glfwGetCurrentContext();
            if (w == 0L) return false;
            try {
                // Parsing saveString each call picks up the key the player currently has bound, so
                // a rebind takes effect without re-registering; any failure to parse or poll falls
                // back to the default Left Alt.
                InputConstants.Key boundKey = InputConstants.getKey(lockKey.saveString());
                return GLFW.glfwGetKey(w, boundKey.getValue()) == GLFW.GLFW_PRESS;
            } catch (Throwable t) {
                return GLFW.glfwGetKey(w, GLFW.GLFW_KEY_LEFT_ALT) == GLFW.GLFW_PRESS;
            }
        });

        // Wire dropKey supplier for batch drop
        KeyBindingHolder.INSTANCE.setBatchDropKeyHeldSupplier(() -> {
            // Same polling pattern as the lock supplier, using the drop binding and falling back
            // to Caps Lock.
            long w = GLFW.glfwGetCurrentContext();
            if (w == 0L) return false;
            try {
                InputConstants.Key boundKey = InputConstants.getKey(dropKey.saveString());
                return GLFW.glfwGetKey(w, boundKey.getValue()) == GLFW.GLFW_PRESS;
            } catch (Throwable t) {
                return GLFW.glfwGetKey(w, GLFW.GLFW_KEY_CAPS_LOCK) == GLFW.GLFW_PRESS;
            }
        });

        // Wire depositMatchingKey supplier: segurar [V] + clicar = drop APENAS matching
        KeyBindingHolder.INSTANCE.setDepositMatchingKeyHeldSupplier(() -> {
            // Same pattern again for the deposit-matching binding, falling back to V.
            long w = GLFW.glfwGetCurrentContext();
            if (w == 0L) return false;
            try {
                InputConstants.Key boundKey = InputConstants.getKey(depositMatchingKey.saveString());
                return GLFW.glfwGetKey(w, boundKey.getValue()) == GLFW.GLFW_PRESS;
            } catch (Throwable t) {
                return GLFW.glfwGetKey(w, GLFW.GLFW_KEY_V) == GLFW.GLFW_PRESS;
            }
        });

        // The config is loaded once here during initialization, before any tick handler runs, so
        // later reads through RenvoLiaConfig.INSTANCE see the saved values.
        RenvoLiaConfig.INSTANCE.load();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick() retorna true possivelmente varias vezes por tick se o jogador
            // mashar a tecla — drena todos
            while (sortKey.consumeClick()) {
                InventoryScanner.requestSort();
            }
            // Runs every tick whether or not a click arrived, so sort requests from this loop and
            // from the screen mixin are both advanced here.
            InventoryScanner.tickSort();
            AutoReplacer.tick();

            // Z + I = abre ConfigScreen direto
            if (client.screen == null) {
                long w = GLFW.glfwGetCurrentContext();
                if (w != 0L
                        && GLFW.glfwGetKey(w, GLFW.GLFW_KEY_Z) == GLFW.GLFW_PRESS
                        && GLFW.glfwGetKey(w, GLFW.GLFW_KEY_I) == GLFW.GLFW_PRESS) {
                    client.setScreen(new ConfigScreen(null));
                }
            }
        });
    }
}
