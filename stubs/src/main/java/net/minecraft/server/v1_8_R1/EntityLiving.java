// Stand-in for the Minecraft server: a living entity's attributes.
package net.minecraft.server.v1_8_R1;

import java.util.HashMap;
import java.util.Map;

public class EntityLiving {
	private final Map<GenericAttributes, AttributeInstance> attributes = new HashMap<GenericAttributes, AttributeInstance>();

	/**
	 * Creates a missing attribute on demand, while the server returns null for one that isn't
	 * registered.
	 */
	public AttributeInstance getAttributeInstance(GenericAttributes attribute) {
		if (!attributes.containsKey(attribute)) {
			attributes.put(attribute, new AttributeInstance(attribute.defaultValue));
		}
		return attributes.get(attribute);
	}
}
