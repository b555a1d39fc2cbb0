// Stand-in.
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
	/**
	 * Draws nothing, whereas Minecraft fills this rectangle with the colour.
	 */
	public void fill(int x1, int y1, int x2, int y2, int argb) {}
}
