// Stand-in.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, Info buttonInfo) {
	public record Info(int button) {}
}
