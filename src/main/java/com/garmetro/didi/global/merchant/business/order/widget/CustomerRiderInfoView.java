/*
 * Shows a customer's contact details as a block inflated from a layout: a protection icon, name,
 * phone and address, with the child views left public so callers can fill them directly. Taps on
 * the phone text are passed to a listener that can be set at any time, including after inflation.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmetro.didi.global.merchant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomerRiderInfoView extends ConstraintLayout {
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    /**
     * Read at click time rather than at setup, so the listener can be set, replaced or cleared
     * with null after construction.
     */
    private IOnPhoneClickListener phoneClickListener;

    public CustomerRiderInfoView(@NonNull Context context) {
        this(context, null);
    }

    public CustomerRiderInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerRiderInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors chain into this one, so the layout is inflated exactly once
        // whichever constructor the framework uses.
        initViews();
    }

    public void setPhoneClickListener(IOnPhoneClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
    }

    /**
     * Public and assigned in initViews, so these are non-null only after construction finishes;
     * callers set their text and visibility directly.
     */
    public View protectionIcon;
    public TextView customerNameView;
    public TextView customerPhoneView;
    public TextView customerAddressView;

    private void initViews() {
        // Attaching to this view makes the inflated layout's views children of this
        // ConstraintLayout, which is why findViewById below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.merchant_layout_order_customer_rider_info, this);
        protectionIcon = findViewById(R.id.merchant_iv_protection);
        customerNameView = findViewById(R.id.merchant_tv_customer_name);
        customerPhoneView = findViewById(R.id.merchant_tv_customer_phone);
        customerAddressView = findViewById(R.id.merchant_tv_customer_address);
        customerPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the tap do nothing instead of failing.
                if (phoneClickListener != null) {
                    phoneClickListener.onPhoneCLick();
                }
            }
        });
    }

    /**
     * Callback for taps on the phone text; it carries no arguments, so the receiver must already
     * know which customer is shown.
     */
    public interface IOnPhoneClickListener {
        void onPhoneCLick();
    }
}
