// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R1;

public class AttributeInstance {
	private double value;

	AttributeInstance(double value) {
		this.value = value;
	}

	/**
	 * Returns the stored value as set, while the server also applies attribute modifiers to the
	 * base.
	 */
	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
