// Stand-in for Minecraft's client; its main does the host's part.
package net.minecraft.client;

import com.google.gson.*;
import com.mojang.blaze3d.platform.InputConstants;
import java.io.InputStreamReader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.*;

public class Minecraft {
    private static Minecraft instance;
    public final LocalPlayer player = new LocalPlayer();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Screen screen;

    public Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this);
    }
    public void tick() {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK) listener.onEndTick(this);
    }

    /** Puts the stacks (item*count) into the main inventory, loads the mod, presses R and runs 5 s of ticks. */
    public static void main(String[] args) throws Exception {
        Minecraft client = new Minecraft();
        for (int i = 0; i < args.length; i++) {
            String[] stack = args[i].split("\\*");
            client.player.getInventory().setItem(9 + i, new ItemStack(new Item(stack[0]), Integer.parseInt(stack[1])));
        }
        JsonObject mod = new Gson().fromJson(new InputStreamReader(Minecraft.class.getResourceAsStream("/fabric.mod.json")), JsonObject.class);
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(82)); // R
        for (int tick = 0; tick < 100; tick++) client.tick();
        System.out.println(client.player.getInventory());
    }
}
