/*
 * Stand-in for com.github.vivchar:ViewPagerIndicator, which no registry reachable here serves.
 * fragment_home places it under the slide pager and FragmentHomeBinding(Impl) cast the view to
 * this class; the app calls no method of it. A plain LinearLayout with the inflation constructors.
 */
package com.github.vivchar.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ViewPagerIndicator extends LinearLayout {

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
