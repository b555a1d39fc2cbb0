/*
 * Keeps slot locks in static sets and answers, optionally after toggling, whether a slot is
 * locked. Player-inventory slots are keyed by inventory index in one set shared by every menu, so
 * a lock follows that inventory slot from menu to menu; other slots are keyed by menu index in a
 * separate set per container id.
 */
package renvolia.mc;

import java.util.*;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class LockManager {

	private static final Set<Integer> PLAYER_LOCKED = new HashSet<>();
	private static final Map<Integer, Set<Integer>> CONTAINER_LOCKED = new HashMap<>();

	public static Set<Integer> getPlayerLockedSlots() { return PLAYER_LOCKED; }

	public static Set<Integer> getContainerLockedSlots(int containerId) {
		// Creates and stores an empty set on first request, so even a read adds an entry; callers
		// get the live set and may change it.
		return CONTAINER_LOCKED.computeIfAbsent(containerId, id -> new HashSet<>());
	}

	/** Whether the slot is locked, after toggling its lock when asked. */
	public static boolean isLocked(AbstractContainerMenu menu, Slot slot, boolean toggle) {
		boolean player = slot.container instanceof Inventory;
		Set<Integer> locked = player ? PLAYER_LOCKED : getContainerLockedSlots(menu.containerId);
		int key = player ? slot.getContainerSlot() : slot.index;
		// With toggle, remove returning true means the slot was locked and is now freed, so the
		// result is false; otherwise the key is added and the result is true. Without toggle it
		// only reads.
		return toggle && !locked.remove(key) ? locked.add(key) : locked.contains(key);
	}
}
