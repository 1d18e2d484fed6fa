// Stand-in for the banner library com.to.aboomy.banner, which no registry here serves.
package com.to.aboomy.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Shrinks the pages beside the current one, down to MIN_SCALE one page away. */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        ViewPager pager = (ViewPager) page.getParent();
        // ViewPager counts positions from its left padding; shift them so the centred page is 0.
        position -= (float) pager.getPaddingLeft() / (pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight());
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
