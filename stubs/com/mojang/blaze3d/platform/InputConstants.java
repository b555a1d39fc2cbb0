// Stand-in.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public enum Type {
		KEYSYM;
		public Key getOrCreate(int code) { return new Key(code); }
	}
	public record Key(int getValue) {
		/**
		 * Gives the bare key code as text in this stub, unlike Minecraft, whose key names are
		 * translation keys.
		 */
		public String getName() { return "" + getValue; }
	}
	public static Key getKey(String name) { return new Key(Integer.parseInt(name)); }
}
