// AndEngine stand-in.
package org.andengine.opengl.view;

/**
 * A plain View here; AndEngine's extends GLSurfaceView.
 */
public class RenderSurfaceView extends android.view.View {
	public RenderSurfaceView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
