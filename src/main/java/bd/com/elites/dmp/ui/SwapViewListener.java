/*
 * Ends a slide-out by swapping two views: when the outgoing animation finishes, it shows one view,
 * removes the other from layout and slides the shown view in. Only the end event does anything.
 */
package bd.com.elites.dmp.ui;

import android.view.View;
import android.view.animation.Animation;

class SwapViewListener implements Animation.AnimationListener {

	private final View shownView, hiddenView;

	SwapViewListener(View shownView, View hiddenView) {
		this.shownView = shownView;
		this.hiddenView = hiddenView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		shownView.setVisibility(View.VISIBLE);
		hiddenView.setVisibility(View.GONE);

		UiHelper.slideInView(shownView);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
