/*
 * Delayed task that smooth-scrolls the left panel's ScrollView back to its top edge. It is posted
 * after the scroll-to-bottom task.
 */
package bd.com.elites.dmp.fragments;

import android.widget.ScrollView;

class PanelScrollToTop implements Runnable {
    private final ScrollView scrollView;
    final LeftPanelFragment panel;

    PanelScrollToTop(LeftPanelFragment panel, ScrollView v) {
        this.panel = panel;
        scrollView = v;
    }

    @Override
    public void run() {
        int scrollY = 0;
        scrollView.smoothScrollTo(0, scrollY);
    }
}
