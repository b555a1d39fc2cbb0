/*
 * JUnit tests driving the mod against the stub game. start runs the stub's main once with three
 * stacks, keeps the printed inventory, and routes the three key-held checks to static flags that
 * tests set directly. Each test gets a fresh client, player and open chest menu filled by the
 * instance initializer, with player locks and key flags reset; chest locks need no reset because
 * each new menu gets a new container id. Tests that change the blocked set leave ChestMenu
 * unblocked.
 */
package renvolia;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.Set;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.*;
import org.junit.*;
import renvolia.mc.*;
import renvolia.mc.config.*;

public class RenvoLiaTest {
	static final RenvoLiaConfig CONFIG = RenvoLiaConfig.INSTANCE;
	static final Path FILE = Path.of("config/renvolia.json");
	static String started;
	static boolean lock, drop, deposit;
	Minecraft mc = new Minecraft();
	SimpleContainer inv = mc.player.getInventory(), chest = new SimpleContainer(27);
	AbstractContainerMenu menu = mc.player.containerMenu = new ChestMenu(chest, mc.player.getInventory());
	AbstractContainerScreen<?> screen = new AbstractContainerScreen<>(menu);

	@BeforeClass
	public static void start() throws Exception {
		Files.deleteIfExists(FILE);
		Minecraft.main(new String[] {"b*1", "a*2", "b*64"});
		started = Minecraft.getInstance().player.getInventory().toString();
		KeyBindingHolder.INSTANCE.setLockKeyHeldSupplier(() -> lock);
		KeyBindingHolder.INSTANCE.setBatchDropKeyHeldSupplier(() -> drop);
		KeyBindingHolder.INSTANCE.setDepositMatchingKeyHeldSupplier(() -> deposit);
	}

	{
		chest.fill(0, "c*1 b*3 - a*5");
		inv.fill(0, "a*1 - - - - - - - - a*5 b*3 d*2 a*1");
		LockManager.getPlayerLockedSlots().clear();
		lock = drop = deposit = false;
	}

	boolean click(int slot, boolean shift) {
		return MouseTweaksHandler.onMouseClicked(screen, menu.slots.get(slot), 0, shift);
	}

	@Test
	public void startSortsMainInventory() {
		assertTrue(Files.exists(FILE));
		assertEquals(5, KeyMapping.ALL.size());
		// Nine empty hotbar slots, then a*2, b*64, b*1: by item text, then larger count first.
		assertEquals("- - - - - - - - - a*2 b*64 b*1", started);
	}

	@Test
	public void sortsChestAroundLockedSlotUnlessBlocked() {
		LockManager.getContainerLockedSlots(menu.containerId).add(1);
		// The first pass blocks ChestMenu, so the request is dropped and the chest is unchanged;
		// the second unblocks it and the sort works around locked slot 1.
		for (String sorted : new String[] {"c*1 b*3 - a*5", "a*5 b*3 c*1"}) {
			CONFIG.toggleBlockedContainer("ChestMenu");
			InventoryScanner.requestSort();
			// Nine ticks cover the two swaps plus the tick that clears the flag.
			for (int tick = 0; tick < 9; tick++) mc.tick();
			assertEquals(sorted, chest.toString());
		}
	}

	@Test
	public void locksSlotsAndShiftDragsPastThem() {
		lock = true;
		// Menu index 28 is player inventory slot 10, since chest slots take 0 to 26; clicking slot
		// 2 twice locks then unlocks it.
		assertTrue(click(1, false) && click(28, false) && click(2, false) && click(2, false));
		assertEquals(Set.of(1), LockManager.getContainerLockedSlots(menu.containerId));
		assertEquals(Set.of(10), LockManager.getPlayerLockedSlots());
		lock = false;
		assertFalse(click(0, true));
		// Slot 1 is locked, 3 moves a*5 into the first empty inventory slot, the repeated 3 is
		// already passed, and 2 is empty.
		for (int slot : new int[] {1, 3, 3, 2}) MouseTweaksHandler.onMouseDragged(screen, menu.slots.get(slot), 0, true);
		MouseTweaksHandler.onMouseReleased(0);
		// After the release no drag is active, so slot 0 stays.
		MouseTweaksHandler.onMouseDragged(screen, menu.slots.get(0), 0, true);
		assertEquals("c*1 b*3 | a*1 - - - - - - - - a*5 b*3 d*2 a*1 a*5", chest + " | " + inv);
	}

	@Test
	public void depositsMatchingOrAllUnlockedStacksUnlessBlocked() {
		LockManager.getPlayerLockedSlots().add(12);
		deposit = true;
		assertTrue(click(0, false));
		// Locked slot 12 keeps its a*1; a*5 and b*3 match chest items and move, d*2 does not.
		assertEquals("c*1 b*3 a*5 a*5 b*3 | a*1 - - - - - - - - - - d*2 a*1", chest + " | " + inv);
		drop = true;
		CONFIG.toggleBlockedContainer("ChestMenu");
		// With the type blocked the click falls through to normal handling.
		assertFalse(click(0, false));
		CONFIG.toggleBlockedContainer("ChestMenu");
		assertTrue(click(0, false));
		assertEquals("c*1 b*3 a*5 a*5 b*3 d*2 | a*1 - - - - - - - - - - - a*1", chest + " | " + inv);
	}

	@Test
	public void configScreenUnblocksTypesLoadedFromTheFile() throws Exception {
		Files.writeString(FILE, "{\"blockedContainers\": [\"ChestMenu\", \"FurnaceMenu\"]}");
		CONFIG.load();
		mc.setScreen(new ConfigScreen(null));
		// Button 0 is ChestMenu, then FurnaceMenu after the rebuild, then Done, whose parent is
		// null, so the screen closes.
		mc.screen.buttons.get(0).onPress();
		assertFalse(Files.readString(FILE).contains("ChestMenu"));
		mc.screen.buttons.get(0).onPress();
		mc.screen.buttons.get(0).onPress();
		assertNull(mc.screen);
	}

	@Test
	public void refillsUsedUpHotbarStack() {
		mc.player.containerMenu = mc.player.inventoryMenu;
		// Locking main slot 9 makes the refill skip its a*5 and take a*1 from slot 12.
		LockManager.getPlayerLockedSlots().add(9);
		// The first tick records a*1 held in slot 0; emptying it makes the second tick refill it.
		mc.tick();
		inv.fill(0, "-");
		mc.tick();
		assertEquals("a*1 - - - - - - - - a*5 b*3 d*2", inv.toString());
	}
}
