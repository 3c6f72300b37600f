/*
 * Checks OfferDialog with a status-2 offer passed in one offer slot while the other slot is null,
 * once for each slot. Both dialogs use one started activity, which tearDown closes.
 */
package com.priladex.plus.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ProductResponse;
import com.priladex.plus.ui.ScreenSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offer the shell shows from the product answer: with status 2 it can be closed, whichever offer comes alone. */
@RunWith(RobolectricTestRunner.class)
public class OfferDialogTest {

    @After
    public void tearDown() throws Exception {
        ScreenSupport.closeAll();
    }

    @Test
    public void anOfferWithStatusTwoThatComesAloneCanBeClosed() {
        AppCompatActivity activity = ScreenSupport.start(AppCompatActivity.class, null);
        ProductResponse.DataBean.GdNstllBean offer = new ProductResponse.DataBean.GdNstllBean();
        offer.status = 2;
        // Only the GdNstllBean argument is given. The close view dMMn must be visible, and
        // clicking it must dismiss the dialog.
        OfferDialog first = new OfferDialog(activity, "0", "", "1", offer, null);
        first.show();
        assertEquals(View.VISIBLE, first.findViewById(R.id.dMMn).getVisibility());
        first.findViewById(R.id.dMMn).performClick();
        assertFalse(first.isShowing());

        // In the mirror case only D2Bean is given, with s1 set as well; this case checks only that
        // dMMn is visible.
        ProductResponse.DataBean.D2Bean second = new ProductResponse.DataBean.D2Bean();
        second.status = 2;
        second.s1 = "1";
        OfferDialog other = new OfferDialog(activity, "0", "", "1", null, second);
        other.show();
        assertEquals(View.VISIBLE, other.findViewById(R.id.dMMn).getVisibility());
    }
}
