// Stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.resources.Identifier;

public class KeyMapping {
	public static final List<KeyMapping> ALL = new ArrayList<>();
	private final InputConstants.Key key;
	private int clicks;

	/**
	 * Name and category are dropped in this stub; Minecraft's KeyMapping keeps both.
	 */
	public KeyMapping(String name, InputConstants.Type type, int code, Category category) { key = type.getOrCreate(code); }
	public static void click(InputConstants.Key key) { for (KeyMapping mapping : ALL) if (mapping.key.equals(key)) mapping.clicks++; }
	public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
	public String saveString() { return key.getName(); }
	public boolean matches(KeyEvent event) { return event.key() == key.getValue(); }
	public record Category(Identifier id) {
		public static Category register(Identifier id) { return new Category(id); }
	}
}
