// Stand-in; main puts the stacks given in the inventory, loads the mod, presses R, ticks.
package net.minecraft.client;

import com.google.gson.*;
import com.mojang.blaze3d.platform.InputConstants;
import java.io.InputStreamReader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static Minecraft instance;
	public final LocalPlayer player = new LocalPlayer();
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
	public Screen screen;

	public Minecraft() { instance = this; }
	public static Minecraft getInstance() { return instance; }
	public void setScreen(Screen screen) { this.screen = screen; if (screen != null) screen.init(this); }
	/**
	 * Only runs the end-of-tick listeners in this stub; Minecraft's tick also updates the game,
	 * screens and input.
	 */
	public void tick() { for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK) listener.onEndTick(this); }

	public static void main(String[] args) throws Exception {
		Minecraft client = new Minecraft();
		client.player.getInventory().fill(9, String.join(" ", args));
		JsonObject mod = new Gson().fromJson(new InputStreamReader(Minecraft.class.getResourceAsStream("/fabric.mod.json")), JsonObject.class);
		for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(82));
		for (int tick = 0; tick < 100; tick++) client.tick();
		System.out.println(client.player.getInventory());
	}
}
