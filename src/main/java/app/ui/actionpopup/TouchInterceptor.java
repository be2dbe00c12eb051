/*
 * Holds the window it closes, so each window needs its own instance.
 */
package app.ui.actionpopup;

import android.view.MotionEvent;
import android.view.View;

/**
 * The popup window's touch interceptor: a touch outside the window closes it.
 */
class TouchInterceptor implements View.OnTouchListener
{
	private final BasePopupWindow window;

	TouchInterceptor(BasePopupWindow window)
	{
		this.window = window;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE)
		{
			window.dismiss();
			// True marks the outside touch as consumed.
			return true;
		}
		// False passes every other event on to normal handling, including touches inside the
		// window.
		return false;
	}
}
