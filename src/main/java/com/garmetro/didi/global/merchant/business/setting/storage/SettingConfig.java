/*
 * Holds the options stored for one SettingUnique key as public fields: prompt choices, volume,
 * locale and print options. Both constructors seed the same defaults, taking four prompt fields
 * from defaultValue(). The Parcel constructor then overwrites every field in the order
 * writeToParcel writes them. CREATOR is how Android rebuilds an instance from a Parcel, so
 * writeToParcel and the Parcel constructor must change together.
 */
package com.garmetro.didi.global.merchant.business.setting.storage;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;

import java.util.Locale;

@SuppressLint({"MemberName", "DeclarationOrder"})
public class SettingConfig implements Parcelable {

    private static final Locale defaultLocale = Locale.ENGLISH;

    // Unmarshalling calls createFromParcel, which hands the Parcel to the protected constructor;
    // newArray returns an array of nulls.
    public static final Creator<SettingConfig> CREATOR = new Creator<SettingConfig>() {
        @Override
        public SettingConfig createFromParcel(Parcel in) {
            return new SettingConfig(in);
        }

        @Override
        public SettingConfig[] newArray(int size) {
            return new SettingConfig[size];
        }
    };

    public int receiverOrderType;
    public boolean voicePrompt;
    public int newOrderPrompt;
    public boolean printerEnable;
    public int businessHoursPrompt;
    public int reminderPrompt;
    public int orderCancelPrompt;
    public int deviceFailPrompt;

    public int volume;
    public Locale locale;
    public boolean autoPrintReceipt;
    public int printAmount;
    public int printSize;
    public int deliverEtaPrompt;

    // printerEnable and autoPrintReceipt are not set here, so they start false.
    public SettingConfig() {
        this.receiverOrderType = 1;
        this.voicePrompt = true;
        this.newOrderPrompt = 3;
        this.businessHoursPrompt = defaultValue();
        this.reminderPrompt = defaultValue();
        this.orderCancelPrompt = defaultValue();
        this.deviceFailPrompt = defaultValue();
        this.volume = 80;
        this.locale = defaultLocale;
        this.printAmount = 1;
        this.printSize = 80;
        this.deliverEtaPrompt = 0;
    }

    protected SettingConfig(Parcel in) {
        this.receiverOrderType = 1;
        this.voicePrompt = true;
        this.newOrderPrompt = 3;
        this.businessHoursPrompt = defaultValue();
        this.reminderPrompt = defaultValue();
        this.orderCancelPrompt = defaultValue();
        this.deviceFailPrompt = defaultValue();
        this.volume = 80;
        this.locale = defaultLocale;
        this.printAmount = 1;
        this.printSize = 80;
        this.deliverEtaPrompt = 0;

        // Reads must match writeToParcel's order and widths exactly: int, byte, byte, six ints, a
        // Serializable, byte, then three ints. One misplaced read shifts every later value.
        this.receiverOrderType = in.readInt();
        // Booleans travel as one byte, and any nonzero byte reads back as true.
        this.voicePrompt = in.readByte() != 0;
        this.printerEnable = in.readByte() != 0;
        this.newOrderPrompt = in.readInt();
        this.businessHoursPrompt = in.readInt();
        this.reminderPrompt = in.readInt();
        this.orderCancelPrompt = in.readInt();
        this.deviceFailPrompt = in.readInt();
        this.volume = in.readInt();
        this.locale = (Locale) in.readSerializable();

        this.autoPrintReceipt = in.readByte() != 0;
        this.printAmount = in.readInt();
        this.printSize = in.readInt();
        this.deliverEtaPrompt = in.readInt();
    }

    // The result comes from ConditionalFuncUtils.selectByCountry, given null as its first argument
    // and three mapping functions. toThree and toDefault both map to 3, and toOne maps to 1.
    public static int defaultValue() {
        return ConditionalFuncUtils.selectByCountry(
                null,
                SettingConfig::toThree,
                SettingConfig::toOne,
                SettingConfig::toDefault);
    }

    private static Integer toThree(Object value) {
        return 3;
    }

    private static Integer toOne(Object value) {
        return 1;
    }

    private static Integer toDefault(Object value) {
        return 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(receiverOrderType);
        dest.writeByte((byte) (voicePrompt ? 1 : 0));
        dest.writeByte((byte) (printerEnable ? 1 : 0));
        dest.writeInt(newOrderPrompt);
        dest.writeInt(businessHoursPrompt);
        dest.writeInt(reminderPrompt);
        dest.writeInt(orderCancelPrompt);
        dest.writeInt(deviceFailPrompt);
        dest.writeInt(volume);
        // Locale goes through Java serialization, matched by the cast on readSerializable in the
        // Parcel constructor.
        dest.writeSerializable(locale);

        dest.writeByte((byte) (autoPrintReceipt ? 1 : 0));
        dest.writeInt(printAmount);
        dest.writeInt(printSize);
        dest.writeInt(deliverEtaPrompt);
    }
}
