// AndEngine stand-in.
package org.andengine.entity.modifier;

public class MoveByModifier {
	private final float duration, x, y;
	private float elapsed;

	public MoveByModifier(float duration, float x, float y) {
		this.duration = duration;
		this.x = x;
		this.y = y;
	}
	/**
	 * Returns finished; AndEngine returns seconds consumed.
	 */
	public boolean onUpdate(float seconds, org.andengine.entity.Entity entity) {
		float step = Math.min(seconds, duration - elapsed);
		elapsed += step;
		entity.setPosition(entity.getX() + x * step / duration, entity.getY() + y * step / duration);
		return elapsed >= duration;
	}
}
