// Stand-in.
package net.minecraft.network.chat;

import java.util.Arrays;

public record Component(String key, Object... args) {
	public static Component translatable(String key, Object... args) { return new Component(key, args); }
	/**
	 * Gives the key and arguments in this stub rather than the translated text Minecraft returns.
	 */
	public String getString() { return key + Arrays.toString(args); }
}
