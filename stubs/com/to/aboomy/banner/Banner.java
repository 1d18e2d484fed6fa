// Stand-in for the banner library com.to.aboomy.banner, which no registry here serves: a small
// working banner on the support library's ViewPager, with only the members the app calls.
package com.to.aboomy.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Banner extends ViewPager {

    private HolderCreator holderCreator;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    /** One page per item, each made by the holder creator when it is first shown. */
    public void setPages(List<?> pages) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = holderCreator.createView(getContext(), position, pages.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** Leaves sideWidth + pageMargin px at each side, where the neighbouring pages show. */
    public void setPageMargin(int sideWidth, int pageMargin) {
        setPadding(sideWidth + pageMargin, 0, sideWidth + pageMargin, 0);
        setClipToPadding(false);
        setPageMargin(pageMargin);
    }
}
