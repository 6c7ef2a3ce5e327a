/*
 * A FrameLayout showing a start date label, a dash and an end date label, where tapping either
 * label opens a popup CalendarView anchored below the view. selectionMode records which label
 * opened the popup, so the calendar's change listener knows which bound to update. A picked day is
 * set to local midnight and rejected with a toast if it would put the start after the end.
 * Otherwise the bound is stored in milliseconds, its label is reformatted, the listener gets both
 * bounds in seconds and the popup closes. startTime and endTime outlive each popup, so every pick
 * is checked against the other bound's last accepted value.
 */
package com.garmetro.didi.global.merchant.business.common.ui.widget.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils
import com.didi.global.merchant.foundation.utility.utils.TimeUtil
import com.didi.global.merchant.foundation.widget.toast.ToastUtils
import com.garmetro.didi.global.merchant.R
import java.util.Calendar

class DatePickStartEndView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var startTextView: TextView? = null
    private var lineTextView: TextView? = null
    private var endTextView: TextView? = null

    private var popupWindow: PopupWindow? = null
    private var dateItemClickListener: OnDateItemClickListener? = null
    /**
     * startMode and endMode are the only values selectionMode takes; 0 marks the start label, 1
     * the end label.
     */
    private val startMode = 0
    private val endMode = 1


    // seconds to milliseconds, at midnight today as a picked date is, so today can be the end
    private var startTime: Long = Calendar.getInstance().run {
        timeInMillis = LocalizationUtils.DateUtils.getCurrentTimestampSeconds() * 1000L
        set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }
    /**
     * The end starts at the current time. Picking tomorrow as the start date is rejected until
     * the end date is moved past it.
     */
    private var endTime: Long =
        LocalizationUtils.DateUtils.getCurrentTimestampSeconds() * 1000L
    /**
     * Set by onClick before showDatePicker runs, and read both when preselecting the calendar day
     * and inside its change listener.
     */
    private var selectionMode = startMode


    init {
        initViews()
    }

    fun setDateItemClickListener(listener: OnDateItemClickListener?) {
        dateItemClickListener = listener
    }

    /**
     * Writes the same text to both labels but leaves startTime and endTime alone, so the labels
     * can differ from the bounds the next pick is checked against.
     */
    fun setDateStr(str: String?) {
        startTextView?.text = str
        endTextView?.text = str
    }

    /**
     * The mode is switched even when the tap only closes an open popup, and the next tap then
     * opens a fresh one.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.merchant_tv_date_start) {
            selectionMode = startMode
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
                return
            }
            showDatePicker()
        } else if (v?.id == R.id.merchant_tv_date_end) {
            selectionMode = endMode
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
                return
            }
            showDatePicker()
        }
    }


    /**
     * A new content view and PopupWindow are built on every call, and popupWindow is replaced, so
     * the dismiss calls act on the newest popup.
     */
    private fun showDatePicker() {
        val contentView =
            LayoutInflater.from(context)
                .inflate(R.layout.merchant_widget_date_pick_item, null)
        val calendarView = contentView.findViewById<CalendarView>(R.id.merchant_cv_date_picker)
        if (startTime != 0L && selectionMode == startMode) {
            calendarView.date = startTime
        } else if (endTime != 0L && selectionMode == endMode) {
            calendarView.date = endTime
        }
        // CalendarView reports month zero-based, as Calendar.set expects, so the values pass
        // straight through.
        calendarView.setOnDateChangeListener { view, year, month, dayOfMonth ->
            var calendar = Calendar.getInstance()
            try {
                calendar.set(year, month, dayOfMonth, 0, 0, 0)
                calendar.set(Calendar.MILLISECOND, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (selectionMode == startMode) {
                // A start on the same day as the end is accepted, because midnight of that day is
                // never later than an end within it.
                if (endTime < calendar.timeInMillis) {
                    ToastUtils.show(context.getString(R.string.merchant_store_manage_holiday_date_error))
                    return@setOnDateChangeListener
                }
                startTime = calendar.timeInMillis
                var startDate =
                    LocalizationUtils.DateUtils.getFullLocalDate(TimeUtil.millisToSeconds(startTime))
                startTextView?.text = startDate
            } else {
                // With the start at midnight, picking that same day gives an equal value, which is
                // not less and so is accepted.
                if (calendar.timeInMillis < startTime) {
                    ToastUtils.show(context.getString(R.string.merchant_store_manage_holiday_date_error))
                    return@setOnDateChangeListener
                }
                endTime = calendar.timeInMillis
                var endDate =
                    LocalizationUtils.DateUtils.getFullLocalDate(TimeUtil.millisToSeconds(endTime))
                endTextView?.text = endDate
            }
            // The listener always receives both bounds in seconds, even though only one changed.
            val startTimeLong = TimeUtil.millisToSeconds(startTime)
            val endTimeLong = TimeUtil.millisToSeconds(endTime)
            dateItemClickListener?.onDateClicked(startTimeLong, endTimeLong)
            // The popup closes only after an accepted pick; a rejected pick returns early and
            // leaves it open for another try.
            popupWindow?.dismiss()
        }
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow?.run {
            setBackgroundDrawable(resources.getDrawable(R.drawable.merchant_bg_shawow))
            // Outside touches and focus let a tap elsewhere dismiss the popup.
            isOutsideTouchable = true
            isFocusable = true
            val offset = resources.getDimensionPixelOffset(R.dimen.merchant_n12px)
            showAsDropDown(
                this@DatePickStartEndView,
                offset, 0
            )
        }

    }

    /**
     * Inflating with this as root attaches the layout, so the findViewById calls below find the
     * labels inside this view.
     */
    private fun initViews() {
        LayoutInflater.from(context)
            .inflate(R.layout.merchant_widget_date_picker_start_end_view, this)
        startTextView = findViewById(R.id.merchant_tv_date_start)
        lineTextView = findViewById(R.id.merchant_tv_date_line)
        endTextView = findViewById(R.id.merchant_tv_date_end)
        lineTextView?.text = "-"
        startTextView?.setOnClickListener(this)
        endTextView?.setOnClickListener(this)
    }

    /**
     * Both arguments are in seconds, converted from the millisecond fields.
     */
    public interface OnDateItemClickListener {
        fun onDateClicked(startTime: Long, endTime: Long)
    }


}
