package com.garmetro.didi.global.merchant.business.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.staff.ui.home.app.StaffManagePage;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import merchant.server.OperationState;

/** Staff, from the sidebar's item (/staffManage): the list, adding, editing and deleting a user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class StaffTest {
    @Rule
    public final MerchantApp app = new MerchantApp();

    private void openStaff() {
        Store.signIn(app);
        DrawerLayout sidebar = app.top().findViewById(R.id.merchant_custom_dl_home_drawer);
        app.click(R.id.merchant_fl_home_menu);
        app.waitUntil("the sidebar open", () -> sidebar.isDrawerOpen(Gravity.START));
        Store.click(app, "Staff");
        app.waitForPage(StaffManagePage.class);
        app.waitForSidebarShut();
        Store.text(app, "Ana Lopez");
        // the page has loaded what its editor offers (roles, shops) once it shows Add
        Store.text(app, "Add staff");
    }

    private List<OperationState.StaffUser> staff() {
        return app.state().operation.staff(app.state().shops.get(Store.SHOP));
    }

    @Test
    public void aStaffUserIsAddedToTheShop() {
        openStaff();
        Store.title(app, "Staff");
        Store.click(app, "Add staff");
        Store.typeIn(app, "Name", "Luis Perez");
        app.waitUntil("the calling codes loaded", () -> ShopOperationFacade.getCountryList() != null);
        Store.click(app, "Country calling code");
        Store.click(app, "+52 Mexico");
        Store.click(app, "Confirm");
        Store.typeIn(app, "Phone", "5512345678");
        Store.click(app, "Role");
        Store.click(app, "Manager");
        Store.click(app, "Confirm");
        Store.click(app, "Stores");
        Store.clickInDialog(app, "Tacos Uno Centro");
        Store.click(app, "Confirm");
        Store.click(app, R.id.merchant_btn_main_action);
        app.waitForPage(StaffManagePage.class);
        Store.text(app, "Luis Perez");
        OperationState.StaffUser user = staff().get(1);
        assertEquals("5512345678 +52 2 [300001]", user.phone + " " + user.callingCode + " " + user.role + " " + user.shopIds);
    }

    @Test
    public void aStaffUsersRoleIsChangedThenTheUserDeleted() {
        OperationState.StaffUser user = new OperationState.StaffUser();
        user.userId = "u90";
        user.name = "Luis Perez";
        user.phone = "5512345678";
        user.callingCode = "+52";
        user.email = "";
        user.role = 3;
        user.shopIds.add(Store.SHOP);
        staff().add(user);
        openStaff();
        android.view.View arrow = Store.view(app, R.id.merchant_custom_icon);
        assertTrue("the row's arrow", arrow.getWidth() > arrow.getPaddingLeft() + arrow.getPaddingRight());
        Store.click(app, "Luis Perez");
        Store.click(app, "Role");
        Store.click(app, "Manager");
        Store.click(app, "Confirm");
        Store.click(app, R.id.merchant_btn_main_action);
        app.waitUntil("the manager role saved", () -> user.role == 2);
        app.waitForPage(StaffManagePage.class);
        Store.click(app, "Luis Perez");
        Store.click(app, R.id.merchant_btn_more_action);
        app.click("Confirm");
        app.waitUntil("the user deleted", () -> staff().size() == 1);
    }
}
