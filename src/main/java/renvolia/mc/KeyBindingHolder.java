/*
 * Shared holder of three key-held checks, for the lock, batch-drop and deposit-matching keys,
 * which MouseTweaksHandler queries on each click. Each check answers false until a setter installs
 * a supplier; a later setter replaces the earlier one, and the getters call the supplier every
 * time, so answers follow the current key state.
 */
package renvolia.mc;

import java.util.function.BooleanSupplier;

public class KeyBindingHolder {

	public static final KeyBindingHolder INSTANCE = new KeyBindingHolder();

	private BooleanSupplier lockKeyHeld = () -> false;
	private BooleanSupplier batchDropKeyHeld = () -> false;
	private BooleanSupplier depositMatchingKeyHeld = () -> false;

	public void setLockKeyHeldSupplier(BooleanSupplier supplier) { lockKeyHeld = supplier; }
	public void setBatchDropKeyHeldSupplier(BooleanSupplier supplier) { batchDropKeyHeld = supplier; }
	public void setDepositMatchingKeyHeldSupplier(BooleanSupplier supplier) { depositMatchingKeyHeld = supplier; }

	public boolean isLockKeyHeld() { return lockKeyHeld.getAsBoolean(); }
	public boolean isBatchDropKeyHeld() { return batchDropKeyHeld.getAsBoolean(); }
	public boolean isDepositMatchingKeyHeld() { return depositMatchingKeyHeld.getAsBoolean(); }
}
