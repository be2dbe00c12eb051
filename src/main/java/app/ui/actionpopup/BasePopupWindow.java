/*
 * Wraps an Android PopupWindow together with its content view and default window settings. The
 * constructor creates the window, installs a TouchInterceptor built from this wrapper, and fetches
 * the WindowManager that subclasses use for screen size. setContentView must be called before
 * show, or show throws IllegalStateException. show calls the prepare hook, then applies the
 * background, wrap-content size, touch and focus flags; it does not display the window, so callers
 * still call showAtLocation themselves.
 */
package app.ui.actionpopup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow
{

	// Popup window
	protected PopupWindow popupWindow;

	// Background drawable
	protected Drawable background = null;

	// Window manager
	protected WindowManager windowManager;

	// View to render
	protected View contentView;

	// Context
	protected Context context;

	// Initialize the popup window
	public BasePopupWindow(final Context context)
	{
		this.context = context;
		popupWindow = new PopupWindow(context);
		popupWindow.setTouchInterceptor(new TouchInterceptor(this));
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	
	/**
	 * Empty hook that show calls before applying any settings; subclasses can override it.
	 */
	protected void prepare()
	{
		
	}

	
	public void setContentView(final View root)
	{
		contentView = root;
		popupWindow.setContentView(root);
	}

	
	public void setOnDismissListener(final PopupWindow.OnDismissListener listener)
	{
		popupWindow.setOnDismissListener(listener);
	}

	
	protected void show()
	{
		if (this.contentView == null)
			throw new IllegalStateException("setContentView was not called with a view to display.");

		prepare();

		// With no background set, an empty BitmapDrawable is used, so the window always has a
		// background drawable.
		if (background == null)
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		else
			popupWindow.setBackgroundDrawable(background);

		popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setContentView(contentView);
	}

	public void dismiss()
	{
		popupWindow.dismiss();
	}

	protected void onDismiss()
	{
		
	}
}
