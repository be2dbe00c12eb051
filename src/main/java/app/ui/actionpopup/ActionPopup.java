/*
 * Builds a popup list of action items that appears beside an anchor view, with an arrow pointing
 * at it. The constructor inflates a horizontal or vertical layout through inflateLayout, which
 * caches the tracks container, both arrows and the scroller. addItem then appends one inflated row
 * per item to tracks, with separators between rows in horizontal mode. showAt measures the
 * content, picks an on-screen x position, places the popup above or below the anchor (whichever
 * side has more room), shows the matching arrow, chooses an animation and displays the PopupWindow
 * held by BasePopupWindow. showAt clears actionSelected, and onDismiss runs the dismiss callback
 * only while it is still false.
 */
package app.ui.actionpopup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import bd.com.elites.dmp.R;
import bd.com.elites.dmp.ui.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class ActionPopup extends BasePopupWindow implements PopupWindow.OnDismissListener
{

	
	/**
	 * Orientation values for the constructor: HORIZONTAL selects the horizontal layouts, and any
	 * other value gets the vertical ones.
	 */
	public final static int HORIZONTAL = 0;

	
	public final static int VERTICAL = 1;

	/**
	 * Animation modes read by applyAnimation; the constructor selects ANIM_AUTO.
	 */
	private final static int ANIM_GROW_FROM_LEFT = 1;

	private final static int ANIM_GROW_FROM_RIGHT = 2;

	private final static int ANIM_GROW_FROM_CENTER = 3;

	private final static int ANIM_REFLECT = 4;

	private final static int ANIM_AUTO = 5;

	
	private View rootView;

	private ImageView arrowUp, arrowDown;

	
	private LayoutInflater inflater;

	
	private ViewGroup tracks;

	private ScrollView scroller;

	
	/**
	 * Next insertion position in tracks, counting both separators and rows, whereas itemCount
	 * counts only rows; after three horizontal items itemCount is 3 and childIndex is 5.
	 */
	private int childIndex;

	private int orientation;

	
	private int itemCount;

	private List items = new ArrayList();

	private DismissCallback dismissCallback;

	/**
	 * Package-private flag: showAt sets it to false, and onDismiss skips the dismiss callback
	 * while it is true.
	 */
	boolean actionSelected;

	ItemSelectListener itemSelectListener;

	private int animationMode;

	/**
	 * Zero means not yet measured; the first showAt stores the measured width, and later calls
	 * reuse it.
	 */
	private int contentWidth = 0;

	public ActionPopup(Context ctx, int in_orientation)
	{
		super(ctx);

		orientation = in_orientation;
		inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (orientation == HORIZONTAL)
			inflateLayout(R.layout.popup_horizontal);
		else
			inflateLayout(R.layout.popup_vertical);

		animationMode = ANIM_AUTO;

		itemCount = 0;
	}

	/**
	 * Makes the requested arrow visible and hides the other one. It sets the shown arrow's left
	 * margin so the arrow's centre lands at in_requestedX; with an arrow 20 wide and in_requestedX
	 * 100, the margin is 90. The width of arrowUp is used for both arrows.
	 */
	private void positionArrow(int in_whichArrow, int in_requestedX)
	{
		View showArrow = (in_whichArrow == R.id.arrow_up) ? arrowUp : arrowDown;

		View hideArrows[] = new View[] {(in_whichArrow == R.id.arrow_up) ? arrowDown : arrowUp};

		final int arrowWidth = arrowUp.getMeasuredWidth();

		showArrow.setVisibility(View.VISIBLE);

		ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow.getLayoutParams();

		param.leftMargin = in_requestedX - arrowWidth / 2;

		for (View view : hideArrows)
		{
			view.setVisibility(View.INVISIBLE);
		}
	}

	private void applyAnimation(int screenWidth, int anchorX, boolean onTop)
	{
		final int arrowWidth = arrowUp.getMeasuredWidth();

		// The anchor centre is moved left by half an arrow width before the quarter test. With
		// screenWidth 800, centre 510 and an arrow 20 wide, anchorX becomes 500, which lies
		// between 200 and 600, so the Center styles are chosen.
		anchorX = anchorX - arrowWidth / 2;

		int upAnimRes = R.style.Animations_PopUpMenu_Left;
		int downAnimRes = R.style.Animations_PopDownMenu_Left;

		switch (animationMode)
		{
			case ANIM_GROW_FROM_LEFT:
				upAnimRes = R.style.Animations_PopUpMenu_Left;
				downAnimRes = R.style.Animations_PopDownMenu_Left;
				break;

			case ANIM_GROW_FROM_RIGHT:
				upAnimRes = R.style.Animations_PopUpMenu_Right;
				downAnimRes = R.style.Animations_PopDownMenu_Right;
				break;

			case ANIM_GROW_FROM_CENTER:
				upAnimRes = R.style.Animations_PopUpMenu_Center;
				downAnimRes = R.style.Animations_PopDownMenu_Center;
				break;

			case ANIM_REFLECT:
				upAnimRes = R.style.Animations_PopUpMenu_Reflect;
				downAnimRes = R.style.Animations_PopDownMenu_Reflect;
				break;

			case ANIM_AUTO:
				if (anchorX <= screenWidth / 4)
				{
					upAnimRes = R.style.Animations_PopUpMenu_Left;
					downAnimRes = R.style.Animations_PopDownMenu_Left;
				}
				else if (anchorX > screenWidth / 4 && anchorX < screenWidth / 4 * 3)
				{
					upAnimRes = R.style.Animations_PopUpMenu_Center;
					downAnimRes = R.style.Animations_PopDownMenu_Center;
				}
				else
				{
					upAnimRes = R.style.Animations_PopUpMenu_Right;
					downAnimRes = R.style.Animations_PopDownMenu_Right;
				}
				break;

			default:
				// Unknown mode: leave the animation style unchanged
				return;
		}

		// onTop means the popup sits above the anchor, so it uses the pop-up style; otherwise it
		// uses the pop-down style.
		popupWindow.setAnimationStyle((onTop) ? upAnimRes : downAnimRes);
	}

	/**
	 * position is the zero-based order in which items were added, the same value each row's click
	 * listener receives as its index.
	 */
	public ActionItem getItem(int position)
	{
		return (ActionItem) items.get(position);
	}

	/**
	 * Adds the item to items and appends its row to tracks. Icon and title views are hidden when
	 * their values are null. A checkmark is shown when the item's action id equals
	 * AppSettings.preferredDivision.
	 */
	public void addItem(ActionItem item)
	{
		items.add(item);

		String title = item.getTitle();
		Drawable icon = item.getIcon();

		View container;
		if (orientation == HORIZONTAL)
			container = inflater.inflate(R.layout.action_item_horizontal, null);
		else
			container = inflater.inflate(R.layout.action_item_vertical, null);

		ImageView img = (ImageView) container.findViewById(R.id.iv_icon);
		TextView text = (TextView) container.findViewById(R.id.tv_title);
		ImageView checkmark = (ImageView) container.findViewById(R.id.iv_checkmark);

		if (icon != null)
			img.setImageDrawable(icon);
		else
			img.setVisibility(View.GONE);

		if (title != null)
			text.setText(title);
		else
			text.setVisibility(View.GONE);

		if(item.getActionId() == AppSettings.preferredDivision)
			checkmark.setVisibility(View.VISIBLE);
		
		// Captured before itemCount is incremented, so the listener gets the item's position in
		// items, not its position among the views in tracks.
		final int index = itemCount;
		final int actionId = item.getActionId();

		container.setOnClickListener(new ActionItemClickListener(this, index, actionId));

		container.setFocusable(true);
		container.setClickable(true);

		// A separator goes in front of every row except the first, so n horizontal items produce
		// n-1 separators.
		if (orientation == HORIZONTAL && itemCount != 0)
		{
			View separator = inflater.inflate(R.layout.horiz_separator, null);
			separator.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			separator.setPadding(5, 0, 5, 0);

			tracks.addView(separator, childIndex);
			childIndex++;
		}

		tracks.addView(container, childIndex);
		itemCount++;
		childIndex++;
	}

	
	public void setItemSelectListener(ItemSelectListener listener)
	{
		itemSelectListener = listener;
	}

	public void setDismissCallback(DismissCallback callback)
	{
		// The PopupWindow's dismiss listener is registered only here, so onDismiss is never hooked
		// up unless a callback has been set.
		super.setOnDismissListener(this);
		dismissCallback = callback;
	}

	/**
	 * Must run before addItem or showAt, because both use tracks, the arrows and the scroller
	 * cached here. The layout must contain the tracks, scroller and both arrow ids.
	 */
	public void inflateLayout(int layout)
	{
		rootView = (ViewGroup) inflater.inflate(layout, null);
		tracks = (ViewGroup) rootView.findViewById(R.id.tracks);

		arrowDown = (ImageView) rootView.findViewById(R.id.arrow_down);
		arrowUp = (ImageView) rootView.findViewById(R.id.arrow_up);

		scroller = (ScrollView) rootView.findViewById(R.id.scroller);

		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		setContentView(rootView);
	}

	
	public void showAt(View anchor)
	{
		// Runs first so that BasePopupWindow checks the content view and applies sizing and focus
		// settings before the view is measured and shown.
		show();
		
		actionSelected = false;

		int xPos, yPos, arrowPos;

		int[] location = new int[2];

		anchor.getLocationOnScreen(location);

		Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

		rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		int rootHeight = rootView.getMeasuredHeight();

		if (contentWidth == 0)
			contentWidth = rootView.getMeasuredWidth();

		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();

		// When the popup would run past the right edge, its right edge is aligned with the
		// anchor's right edge and x is clamped at 0. With screenWidth 720, anchor left 600 and
		// width 100, and contentWidth 300: xPos = 600 - 200 = 400, and arrowPos = 650 - 400 = 250.
		if (anchorRect.left + contentWidth > screenWidth)
		{
			xPos = anchorRect.left - (contentWidth - anchor.getWidth());
			xPos = (xPos < 0) ? 0 : xPos;

			arrowPos = anchorRect.centerX() - xPos;
		}
		else
		{
			// When it fits, an anchor wider than the content gets the popup centred under it;
			// otherwise the popup starts at the anchor's left edge.
			if (anchor.getWidth() > contentWidth)
				xPos = anchorRect.centerX() - contentWidth / 2;
			else
				xPos = anchorRect.left;
			
			arrowPos = anchorRect.centerX() - xPos;
		}

		// The popup goes on the side with more room. With screenHeight 1280 and an anchor spanning
		// 900 to 960, there are 900 pixels above and 320 below, so it goes on top.
		boolean onTop = anchorRect.top > screenHeight - anchorRect.bottom;

		if (onTop)
		{
			// If the content is taller than the space above the anchor, the scroller's height is
			// capped at the anchor's top minus the anchor's height, and y is fixed near the top of
			// the screen.
			if (rootHeight > anchorRect.top)
			{
				yPos = 15;
				scroller.getLayoutParams().height = anchorRect.top-anchor.getHeight();
			}
			else
			{
				yPos = anchorRect.top - rootHeight;
			}
		}
		else
		{
			// Below the anchor, the popup starts at the anchor's bottom edge, and the scroller is
			// capped to the height left beneath it.
			yPos = anchorRect.bottom;

			if (rootHeight > screenHeight - anchorRect.bottom)
				scroller.getLayoutParams().height = screenHeight - anchorRect.bottom;
		}

		// A popup above the anchor shows its down arrow, and one below shows its up arrow, so the
		// arrow always points at the anchor centre.
		positionArrow((onTop) ? R.id.arrow_down : R.id.arrow_up, arrowPos);
		applyAnimation(screenWidth, anchorRect.centerX(), onTop);

		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}

	
	@Override
	public void onDismiss()
	{
		// Runs the callback only when actionSelected is still false at dismissal.
		if (!actionSelected && dismissCallback != null)
		{
			dismissCallback.onDismiss();
		}
	}
}
