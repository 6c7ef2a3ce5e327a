/*
 * Builds NewOrderRemarkView from the application context and checks that text set on it shows in
 * the TextView found under merchant_tv_remak_content. This shows the view's layout, its generated
 * id and the lookup agree.
 */
package com.garmetro.didi.global.merchant;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garmetro.didi.global.merchant.business.order.widget.NewOrderRemarkView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** The build's wiring: an app layout inflates through the generated R into a first-commit view. */
@RunWith(RobolectricTestRunner.class)
public class BuildWiringTest {

    @Test
    public void remarkViewInflatesItsLayoutAndFindsItsText() {
        NewOrderRemarkView view = new NewOrderRemarkView(RuntimeEnvironment.getApplication());
        view.setText("no onions");
        TextView content = view.findViewById(R.id.merchant_tv_remak_content);
        assertEquals("no onions", content.getText().toString());
    }
}
