/*
 * Delayed task that smooth-scrolls the left panel's ScrollView down by the full height of its
 * inner linear layout, which brings the bottom of the content into view.
 */
package bd.com.elites.dmp.fragments;

import android.widget.ScrollView;

import bd.com.elites.dmp.R;

class PanelScrollToBottom implements Runnable {
    private final ScrollView scrollView;
    final LeftPanelFragment panel;

    PanelScrollToBottom(LeftPanelFragment panel, ScrollView v) {
        this.panel = panel;
        scrollView = v;
    }

    @Override
    public void run() {
        // The height is read when the task runs, not when it is posted, so the layout has been
        // measured by then.
        int scrollY = scrollView.findViewById(R.id.left_panel_linear_layout).getHeight();
        scrollView.smoothScrollTo(0, scrollY);
    }
}
