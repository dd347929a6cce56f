// AndEngine stand-in.
package org.andengine.entity;

import java.util.ArrayList;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.SequenceEntityModifier;

public class Entity {
	protected float width, height;
	private float x, y;
	private int tag;
	private Entity parent;
	private final ArrayList<Entity> children = new ArrayList<>();
	private final ArrayList<TimerHandler> handlers = new ArrayList<>();
	private final ArrayList<SequenceEntityModifier> modifiers = new ArrayList<>();

	public float getX() { return x; }
	public float getY() { return y; }
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
	public int getTag() { return tag; }
	public void setTag(int tag) { this.tag = tag; }
	public Entity getParent() { return parent; }
	public int getChildCount() { return children.size(); }
	public Entity getChildByIndex(int index) { return children.get(index); }
	/**
	 * Takes a child that already has a parent without complaint, while AndEngine throws
	 * IllegalStateException.
	 */
	public void attachChild(Entity child) {
		child.parent = this;
		children.add(child);
	}
	public void detachChild(Entity child) {
		child.parent = null;
		children.remove(child);
	}
	public void detachSelf() {
		if (parent != null) parent.detachChild(this);
	}
	public void registerUpdateHandler(TimerHandler handler) { handlers.add(handler); }
	public void unregisterUpdateHandler(TimerHandler handler) { handlers.remove(handler); }
	public void registerEntityModifier(SequenceEntityModifier modifier) { modifiers.add(modifier); }
	public void onUpdate(float seconds) {
		modifiers.removeIf(modifier -> modifier.onUpdate(seconds, this));
		new ArrayList<>(handlers).forEach(handler -> handler.onUpdate(seconds));
		new ArrayList<>(children).forEach(child -> child.onUpdate(seconds));
	}
}
