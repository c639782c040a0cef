// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R1;

public class GenericAttributes {
	// c: knockback resistance, d: movement speed
	public static final GenericAttributes c = new GenericAttributes(0), d = new GenericAttributes(0.225);

	final double defaultValue;

	private GenericAttributes(double defaultValue) {
		this.defaultValue = defaultValue;
	}
}
