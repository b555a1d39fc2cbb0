// Stand-in.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import net.minecraft.client.Minecraft;

public class ClientTickEvents {
	/**
	 * Only stores listeners and never calls them, while Fabric calls each one at the end of every
	 * client tick.
	 */
	public static final Listeners END_CLIENT_TICK = new Listeners();
	public interface EndTick { void onEndTick(Minecraft client); }
	public static class Listeners extends ArrayList<EndTick> {
		public void register(EndTick listener) { add(listener); }
	}
}
