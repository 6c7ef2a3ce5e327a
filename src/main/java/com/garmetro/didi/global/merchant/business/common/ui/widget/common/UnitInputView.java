/*
 * A FrameLayout for entering either a minute count or a money amount, with an EditText filling the
 * width and a unit label over its end. initViews builds both children. configureInput picks the
 * input type, length filter and numeric cap from unitType. A TextWatcher fixes leading zeros and
 * dots, cuts input to two decimals, clamps it to the cap and passes the result to the optional
 * listener. Calling setCurUnit after construction switches the unit and the label.
 */
package com.garmetro.didi.global.merchant.business.common.ui.widget.common;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.FuncUtils.FuncVoid1;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils.CurrencyUtils;
import com.didi.global.merchant.foundation.utility.utils.NumberUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;


/**
 * 商品单位输入类型
 */
public class UnitInputView extends FrameLayout {

    /**
     * 时间单位输入 (分钟)
     */
    public static final int TIME_UNIT = 1;
    /**
     * 费用单位输入 (币种)
     */
    public static final int FEE_UNIT = 2;

    private EditText editText;
    private TextView unitView;
    /**
     * Starts as FEE_UNIT, so every constructor sets up money input until setCurUnit changes it.
     */
    private int unitType = FEE_UNIT;
    /**
     * Both caps are seven characters long, which matches the fee LengthFilter of 7.
     */
    private String intMaxValue = "1000000";
    private String decimalMaxValue = "9999.99";
    /**
     * Set only by the fee branch of configureInput, so in TIME_UNIT mode it keeps the last fee
     * cap.
     */
    private String maxValue;
    private FuncVoid1<CharSequence> textChangeListener;

    public UnitInputView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public UnitInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UnitInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The text already typed is kept; only the keyboard, filters, cap and label change.
     */
    public void setCurUnit(int type) {
        unitType = type;
        configureInput();
        unitView.setText(getUnit());
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setTextChangeListener(FuncVoid1<CharSequence> textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * configureInput uses editText, so it must run after the field is created; unitView is added
     * last so it sits over the end of the full-width field.
     */
    private void initViews() {
        editText = new EditText(getContext());
        ViewUtils.setTextSizeRes(editText, R.dimen.merchant_font_28px);
        configureInput();
        addTextWatcher();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        addView(editText, layoutParams);

        unitView = new TextView(getContext());
        unitView.setText(getUnit());
        ViewUtils.setTextSizeRes(unitView, R.dimen.merchant_font_28px);
        ViewUtils.setTextColorRes(unitView, R.color.merchant_color_333333);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        addView(unitView, layoutParams);
    }

    private void addTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // str is a trimmed snapshot taken before the edits below; each edit to s runs this
                // method again, and that nested pass sees the corrected text.
                String str = s.toString().trim();
                // A leading dot gains a zero, so ".5" becomes "0.5".
                if (str.startsWith(".") && str.length() > 1) {
                    s.insert(0, "0");
                } else if (str.startsWith("0") && str.length() > 1) {
                    // A leading zero followed by a non-dot loses its second character: "05"
                    // becomes "0", while "0." is kept.
                    if (!".".equals(str.substring(1, 2))) {
                        s.delete(1, 2);
                    }
                }
                int posDot = str.indexOf(".");
                if (posDot >= 0) {
                    // Keeps two decimals: for "1.234", posDot is 1 and 5 - 1 = 4 > 3, so index 4
                    // is deleted, giving "1.23".
                    if (str.length() - posDot > 3) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                // Empty text and a lone dot skip the comparison; otherwise NumberUtils.compare at
                // scale 2 decides whether str is above maxValue, e.g. "12345" against "9999.99".
                if (!TextUtils.isEmpty(str) && !".".equals(str) && NumberUtils.compare(str, maxValue, 2) > 0) {
                    str = maxValue;
                    // setText runs this watcher again, so the nested pass also hands the capped
                    // value to the listener.
                    editText.setText(maxValue);
                    editText.setSelection(maxValue.length());
                    if (textChangeListener != null) {
                        textChangeListener.apply(str);
                    }
                } else if (textChangeListener != null) {
                    textChangeListener.apply(s);
                }
            }
        });
    }

    private void configureInput() {
        // Minutes are digits only, at most three characters, so up to 999.
        if (unitType == TIME_UNIT) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        } else if (unitType == FEE_UNIT) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
            // Integer-only amounts when the second selector applies
            boolean isMexico = ConditionalFuncUtils.selectByCountry(null,
                    countryType -> false,
                    countryType -> true,
                    countryType -> false);
            // Both branches keep the seven-character filter; the selection only chooses the
            // keyboard and which cap applies.
            if (isMexico) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                maxValue = intMaxValue;
            } else {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                maxValue = decimalMaxValue;
            }
        }
    }

    /**
     * Any type other than TIME_UNIT, including unknown values, falls back to the currency symbol.
     */
    private String getUnit() {
        String unitStr;
        if (unitType == TIME_UNIT) {
            unitStr = getResources().getString(R.string.merchant_common_time_minutes);
        } else if (unitType == FEE_UNIT) {
            unitStr = CurrencyUtils.getCurrencySymbol(getCurrency());
        } else {
            unitStr = CurrencyUtils.getCurrencySymbol(getCurrency());
        }
        return unitStr;
    }

    private String getCurrency() {
        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
        // The shop's region is used as the currency key, with "MXN" when the repository returns no
        // shop.
        String currency = shop != null ? shop.region : "MXN";
        return currency;
    }
}
