/*
 * Builds a vertical list of contact rows inside a parent view supplied by the caller. The
 * constructor creates one padded LinearLayout and attaches it to that parent at once. Each call to
 * setContacts clears that container and rebuilds it: one row per contact, with a divider line
 * between neighbours. Each row shows the contact's title, content and joined tips. Depending on
 * AppUtils.isEnabled(), a row may also get an icon action that opens email or dials the contact's
 * content.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.PhoneUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopContactEntity;
import com.garmetro.didi.global.merchant.business.order.widget.NewUserInfoView;
import com.garmetro.didi.global.merchant.common.widget.title.MerchantTextAttr;

import java.util.List;

public class ContactListView {

    private Context mContext;
    private ViewGroup mParent;
    /**
     * Created once in the constructor and never replaced; setContacts only swaps its child views.
     */
    private LinearLayout mContainer;

    /**
     * Attaches the container to the parent immediately, so building a second ContactListView on
     * the same parent adds a second container beside the first.
     */
    public ContactListView(ViewGroup parent) {
        mContext = parent.getContext();
        mParent = parent;
        setupContainer();
    }

    private void setupContainer() {
        mContainer = new LinearLayout(mContext);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        // getDimension returns a float in pixels, and the cast truncates it; the same value pads
        // left and right, with no top padding.
        int horizontalMargin = (int) mContext.getResources().getDimension(R.dimen.merchant_pad_40_app_32_px);
        int bottomMargin = (int) mContext.getResources().getDimension(R.dimen.merchant_40px);
        mContainer.setPadding(horizontalMargin, 0, horizontalMargin, bottomMargin);
        mParent.addView(mContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("DeclarationOrder")
    public void setContacts(List<ShopContactEntity> contactInfoList) {
        // Clearing first makes repeated calls replace the list instead of appending to it; a null
        // or empty list therefore leaves the container empty.
        mContainer.removeAllViews();
        if (contactInfoList == null || contactInfoList.isEmpty()) {
            return;
        }
        // False only for the first entry: three contacts give item, divider, item, divider, item,
        // so two dividers, and items two and three get a top margin.
        boolean needTopMargin = false;
        for (ShopContactEntity contactInfoEntity : contactInfoList) {
            if (needTopMargin) {
                addDivider();
            }
            addContactItem(contactInfoEntity, needTopMargin);
            needTopMargin = true;
        }
    }

    /**
     * Adds one row for contactInfo; needTopMargin adds the shared 40px-dimension gap above rows
     * after the first.
     */
    private void addContactItem(ShopContactEntity contactInfo, boolean needTopMargin) {
        NewUserInfoView contactInfoItem = new NewUserInfoView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (needTopMargin) {
            lp.topMargin = (int) mContext.getResources().getDimension(R.dimen.merchant_40px);
        }
        contactInfoItem.setStyle(3);
        contactInfoItem.setTitle(contactInfo.title);
        contactInfoItem.setSubTitle(contactInfo.content);
        // Tips are joined with a newline between them and none at the end, so ["a", "b"] becomes
        // "a\nb"; a null or empty tips list leaves the row's content unset.
        if (contactInfo.tips != null && contactInfo.tips.size() != 0) {
            StringBuilder tipsContent = new StringBuilder();
            boolean isFirstTip = true;
            for (String tip : contactInfo.tips) {
                if (!isFirstTip) {
                    tipsContent.append("\n");
                }
                tipsContent.append(tip);
                isFirstTip = false;
            }
            contactInfoItem.setContent(tipsContent.toString());
        }
        // The action icon is added only when AppUtils.isEnabled() is false; type 1 shows the
        // envelope icon and every other type shows the call icon.
        if (!AppUtils.isEnabled()) {
            String text = contactInfo.type == 1 ? mContext.getString(R.string.merchant_common_icon_envelope) : mContext.getString(R.string.merchant_common_icon_call);
            // The lambda captures this row's contactInfo, so each icon acts on its own entry
            // rather than the last one in the loop.
            contactInfoItem.setActions(new MerchantTextAttr.Builder(text).type(1).size(R.dimen.merchant_40px).click(v -> onContactAction(contactInfo, v)).build());
        }
        mContainer.addView(contactInfoItem, lp);
    }

    /**
     * Uses the same type test as the icon choice: content is passed as the email address for type
     * 1 and as the number to dial otherwise.
     */
    private void onContactAction(ShopContactEntity contactInfo, View v) {
        if (contactInfo.type == 1) {
            PhoneUtils.sendEmail(mContext, contactInfo.content, null);
        } else {
            PhoneUtils.dial(mContext, contactInfo.content);
        }
    }

    /**
     * The divider's full-width line is one 1px-dimension tall and has the same 40px-dimension top
     * margin as the rows. Together with the next row's own margin, this leaves space above and
     * below the line.
     */
    private void addDivider() {
        View divider = new View(new ContextThemeWrapper(mContext, R.style.merchant_divider_line));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ViewUtils.getDimension(mContext, R.dimen.merchant_1px));
        divider.setBackgroundColor(ViewUtils.getColor(mContext, R.color.merchant_color_E6E6E6));
        lp.topMargin = (int) mContext.getResources().getDimension(R.dimen.merchant_40px);
        mContainer.addView(divider, lp);
    }

}
