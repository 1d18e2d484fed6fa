// Stand-in for the banner library com.to.aboomy.banner, which no registry here serves.
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

public interface HolderCreator {

    /** Makes the page for the item at index of the list given to Banner.setPages. */
    View createView(Context context, int index, Object o);
}
