/*
 * A dialog fragment around a calendar view that lets the user pick one day or a range ending no
 * later than today. The calendar callbacks record the picked dates as yyyy-MM-dd strings and epoch
 * millis in four fields. onConfirmClicked reads those fields and hands them to the registered
 * listener only when the confirm button is pressed. If no listener has been set, confirming does
 * nothing and the selection is dropped.
 */
package com.zalbenex.live.ui.manager

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.Calendar
import com.smallnine.live.R
import app.binding.DateRangeDialogBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * mode picks the selection behaviour in setupCalendar: 1 range, 2 single, 3 multi, and any other
 * value the library default.
 */
class DateRangePickerDialog(private val mode: Int) : DialogFragment(),
        CalendarView.OnCalendarRangeSelectListener,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarInterceptListener,
        CalendarView.OnMonthChangeListener {

    private lateinit var mBinding: DateRangeDialogBinding
    /**
     * These stay null and 0 until a day is selected, so confirming early passes nulls and zeros to
     * the listener.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var dateRangeListener: OnDateRangeSetListener? = null
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    interface OnDateRangeSetListener {
        fun onDateRangeSet(dialog: DateRangePickerDialog, startDate: String?, endDate: String?, startTime: Long, endTime: Long)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.dialog_userManageDatePicker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DateRangeDialogBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the width is reapplied each time the dialog becomes visible
        // again.
        dialog?.window?.let { window ->
            val lp = window.attributes
            lp?.apply {
                val dm = ScreenUtils.getScreenWidth()
                // Nine tenths of the screen width; for example, 1080 gives 972.
                width = (dm * 9F / 10F).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // Assigning the attributes back to the window is what applies the changed size.
                dialog?.window?.attributes = this
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCalendar()
        mBinding.confirmDate.setOnClickListener { onConfirmClicked() }
    }

    private fun setupCalendar() {
        mBinding.calendarView.setOnCalendarRangeSelectListener(this)
        mBinding.calendarView.setOnCalendarSelectListener(this)
        mBinding.calendarView.setOnMonthChangeListener(this)
        mBinding.calendarView.setOnCalendarInterceptListener(this)

        val year = mBinding.calendarView.curYear
        val month = mBinding.calendarView.curMonth
        // The lower bound is fixed in code and the upper bound is today, so future days cannot be
        // picked.
        mBinding.calendarView.setRange(2000, 1, 1, year, month, mBinding.calendarView.curDay)

        when (mode) {
            1 -> mBinding.calendarView.setSelectRangeMode()
            2 -> mBinding.calendarView.setSelectSingleMode()
            3 -> mBinding.calendarView.setSelectMultiMode()
            else -> mBinding.calendarView.setSelectDefaultMode()
        }

        // Posted so the scroll runs after the calendar view has been laid out.
        mBinding.calendarView.post { refreshCalendar() }
    }

    private fun refreshCalendar() {
        mBinding.calendarView.scrollToCurrent()
    }

    private fun onConfirmClicked() {
        dateRangeListener?.onDateRangeSet(this, startDate, endDate, startTime, endTime)
    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        // The chosen day becomes both the start and the end of the range
        endTime = calendar.timeInMillis
        endDate = dateFormat.format(calendar.timeInMillis)
        startTime = calendar.timeInMillis
        startDate = dateFormat.format(calendar.timeInMillis)
    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar) {
    }

    override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {
        // The first tap of a range arrives with isEnd false and sets only the start, so confirming
        // between taps sends the new start with the previous end.
        if (isEnd) {
            endTime = calendar.timeInMillis
            endDate = dateFormat.format(calendar.timeInMillis)
        } else {
            startTime = calendar.timeInMillis
            startDate = dateFormat.format(calendar.timeInMillis)
        }
    }

    override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
    }

    /**
     * Returning false means no day is blocked from selection.
     */
    override fun onCalendarIntercept(calendar: Calendar): Boolean {
        return false
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {
    }

    override fun onSelectOutOfRange(calendar: Calendar, isOutOfMinRange: Boolean) {
    }

    override fun onMonthChange(year: Int, month: Int) {
        // Shows the visible year and month with the 年 and 月 suffixes, the month printed as the
        // callback gives it.
        mBinding.tvMonthDay.text = String.format(Locale.getDefault(), "%d年%d月", year, month)
    }

    /**
     * Passing null detaches the listener, so confirm then does nothing.
     */
    fun setOnDateRangeSetListener(listener: OnDateRangeSetListener?) {
        dateRangeListener = listener
    }
}
