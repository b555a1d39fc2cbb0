package renvolia;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.Set;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.*;
import org.junit.*;
import renvolia.mc.*;
import renvolia.mc.config.*;

public class RenvoLiaTest {
    static final RenvoLiaConfig CONFIG = RenvoLiaConfig.INSTANCE;
    static final Path FILE = Path.of("config/renvolia.json");
    static Minecraft started;
    Minecraft mc = new Minecraft();
    SimpleContainer inv = mc.player.getInventory(), chest = new SimpleContainer(27);
    ChestMenu menu = new ChestMenu(chest, mc.player.getInventory());
    AbstractContainerScreen<?> screen = new AbstractContainerScreen<>(menu);

    @BeforeClass
    public static void start() throws Exception {
        Files.deleteIfExists(FILE);
        Minecraft.main(new String[] {"b*1", "a*2", "b*64"});
        started = Minecraft.getInstance();
    }

    @Before
    public void openChest() {
        mc.player.containerMenu = menu;
        LockManager.getPlayerLockedSlots().clear();
        hold(false, false, false);
    }

    static void hold(boolean lock, boolean drop, boolean deposit) {
        KeyBindingHolder.INSTANCE.setLockKeyHeldSupplier(() -> lock);
        KeyBindingHolder.INSTANCE.setBatchDropKeyHeldSupplier(() -> drop);
        KeyBindingHolder.INSTANCE.setDepositMatchingKeyHeldSupplier(() -> deposit);
    }

    /** Puts stacks written "item*count", or "-" for none, from the index on. */
    static void fill(SimpleContainer container, int index, String stacks) {
        for (String stack : stacks.split(" ")) {
            String[] part = stack.split("\\*");
            container.setItem(index++, part.length < 2 ? ItemStack.EMPTY : new ItemStack(new Item(part[0]), Integer.parseInt(part[1])));
        }
    }

    static String slots(SimpleContainer container, int from, int to) {
        String stacks = "";
        for (int i = from; i < to; i++) stacks += container.getItem(i) + " ";
        return stacks.trim();
    }

    boolean click(int slot, boolean shift) {
        return MouseTweaksHandler.onMouseClicked(screen, menu.slots.get(slot), 0, shift);
    }

    void ticks() {
        for (int i = 0; i < 20; i++) mc.tick();
    }

    @Test
    public void startLoadsModAndSortKeySortsMainInventory() {
        assertEquals(5, KeyMapping.ALL.size());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.size());
        assertTrue(Files.exists(FILE));
        assertEquals("a*2 b*64 b*1 -", slots(started.player.getInventory(), 9, 13));
    }

    @Test
    public void requestSortSortsChestAroundLockedSlotUnlessBlocked() {
        fill(chest, 0, "c*1 b*3 - a*5");
        fill(inv, 9, "b*1 a*1");
        LockManager.getContainerLockedSlots(menu.containerId).add(1);
        CONFIG.toggleBlockedContainer("ChestMenu");
        InventoryScanner.requestSort();
        ticks();
        assertEquals("c*1 b*3 - a*5", slots(chest, 0, 4));
        CONFIG.toggleBlockedContainer("ChestMenu");
        InventoryScanner.requestSort();
        ticks();
        assertEquals("a*5 b*3 c*1 -", slots(chest, 0, 4));
        assertEquals("b*1 a*1", slots(inv, 9, 11));
    }

    @Test
    public void lockKeyClickTogglesTheLocksTheOverlayReads() {
        hold(true, false, false);
        assertFalse(MouseTweaksHandler.onMouseClicked(screen, null, 0, false));
        assertTrue(click(2, false) && click(28, false));
        assertEquals(Set.of(2), LockManager.getContainerLockedSlots(menu.containerId));
        assertEquals(Set.of(10), LockManager.getPlayerLockedSlots());
        click(2, false);
        assertEquals(Set.of(), LockManager.getContainerLockedSlots(menu.containerId));
    }

    @Test
    public void dropKeyMovesEveryUnlockedMainStack() {
        fill(inv, 8, "c*1 a*5 b*3 c*2");
        LockManager.getPlayerLockedSlots().add(10);
        hold(false, true, false);
        assertTrue(click(0, false));
        assertEquals("a*5 c*2 -", slots(chest, 0, 3));
        assertEquals("c*1 - b*3 -", slots(inv, 8, 12));
        mc.player.containerMenu = mc.player.inventoryMenu;
        assertFalse(MouseTweaksHandler.onMouseClicked(new AbstractContainerScreen<>(mc.player.inventoryMenu),
                mc.player.inventoryMenu.slots.get(0), 0, false));
    }

    @Test
    public void depositKeyMovesOnlyMatchingStacks() {
        fill(chest, 0, "a*60");
        fill(inv, 9, "a*5 b*3 a*2");
        LockManager.getPlayerLockedSlots().add(11);
        hold(false, false, true);
        assertTrue(click(5, false));
        assertEquals("a*64 a*1 -", slots(chest, 0, 3));
        assertEquals("- b*3 a*2", slots(inv, 9, 12));
    }

    @Test
    public void blockedContainerIsSavedAndNotDepositedInto() {
        assertTrue(CONFIG.toggleBlockedContainer("ChestMenu"));
        CONFIG.load();
        fill(inv, 9, "a*5");
        hold(false, true, false);
        assertFalse(click(0, false));
        assertEquals("a*5", slots(inv, 9, 10));
        assertFalse(CONFIG.toggleBlockedContainer("ChestMenu"));
        CONFIG.load();
        assertFalse(CONFIG.isContainerBlocked("ChestMenu"));
    }

    @Test
    public void shiftDragMovesEachSlotPassedOnce() {
        fill(chest, 0, "a*1 b*1 c*1 d*1");
        LockManager.getContainerLockedSlots(menu.containerId).add(2);
        MouseTweaksHandler.onMouseDragged(screen, menu.slots.get(1), 0, true);
        assertFalse(click(0, true));
        for (int slot : new int[] {1, 1, 2, 3}) MouseTweaksHandler.onMouseDragged(screen, menu.slots.get(slot), 0, true);
        MouseTweaksHandler.onMouseReleased(0);
        MouseTweaksHandler.onMouseDragged(screen, menu.slots.get(0), 0, true);
        assertEquals("a*1 - c*1 -", slots(chest, 0, 4));
        assertEquals("b*1 d*1 -", slots(inv, 9, 12));
    }

    @Test
    public void configScreenUnblocksEachTypeAndCloses() {
        CONFIG.toggleBlockedContainer("ChestMenu");
        CONFIG.toggleBlockedContainer("FurnaceMenu");
        mc.setScreen(new ConfigScreen(null));
        mc.screen.buttons.get(0).onPress();
        assertFalse(CONFIG.isContainerBlocked("ChestMenu"));
        assertEquals(2, mc.screen.buttons.size());
        mc.screen.buttons.get(0).onPress();
        mc.screen.buttons.get(0).onPress();
        assertNull(mc.screen);
    }

    @Test
    public void autoReplaceRefillsUsedUpHotbarStack() {
        mc.player.containerMenu = mc.player.inventoryMenu;
        fill(inv, 0, "t*1");
        fill(inv, 9, "t*4 - t*7");
        LockManager.getPlayerLockedSlots().add(9);
        mc.tick();
        fill(inv, 0, "-");
        mc.tick();
        assertEquals("t*7", slots(inv, 0, 1));
        assertEquals("t*4 - -", slots(inv, 9, 12));
    }
}
