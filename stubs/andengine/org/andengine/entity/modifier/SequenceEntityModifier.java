// AndEngine stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier {
	private final MoveByModifier[] modifiers;
	private int index;

	public SequenceEntityModifier(MoveByModifier... modifiers) { this.modifiers = modifiers; }
	public boolean onUpdate(float seconds, Entity entity) {
		index += modifiers[index].onUpdate(seconds, entity) ? 1 : 0;
		return index == modifiers.length;
	}
}
