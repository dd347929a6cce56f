// AndEngine stand-in.
package org.andengine.entity.modifier;

public class SequenceEntityModifier {
	private final MoveByModifier[] modifiers;
	private int index;

	public SequenceEntityModifier(MoveByModifier... modifiers) { this.modifiers = modifiers; }
	/**
	 * Drops leftover time, unlike AndEngine's sequence.
	 */
	public boolean onUpdate(float seconds, org.andengine.entity.Entity entity) {
		index += modifiers[index].onUpdate(seconds, entity) ? 1 : 0;
		return index == modifiers.length;
	}
}
