/*
 * Fragment with no data and no text of its own; it only inflates R.layout.l9inviolate_container,
 * since lazyLoad and setViewText are empty.
 */
package com.priladex.plus.ui.fragment;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseLazyFragment;

public class BlankContainerFragment extends BaseLazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.l9inviolate_container;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {

    }

}
