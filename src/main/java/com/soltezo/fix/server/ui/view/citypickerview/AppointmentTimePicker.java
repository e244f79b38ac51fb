/*
 * Shows a full-screen popup with cascading wheels for year, month, day, hour and five-minute
 * steps, and reports the chosen appointment time to a listener. The Builder collects colors, text
 * size, padding, hour and minute wheel visibility and a start Date. Building the picker inflates
 * the layout, creates the popup, computes every list from that Date and shows the popup at once.
 * Each get method builds one wheel's items and clips the lower end to the reference calendar, so
 * times before it are not offered. Scrolling a wheel rebuilds the lists below it, and updateMonth,
 * updateDay, updateHour and updateMinute chain downward, resetting each lower wheel and its select
 * field to the first item.
 */
package com.soltezo.fix.server.ui.view.citypickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.citypickerview.wheelview.OnWheelScrollListener;
import com.soltezo.fix.server.ui.view.citypickerview.wheelview.WheelView;
import com.soltezo.fix.server.ui.view.citypickerview.wheelview.adapter.AppointmentTimeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppointmentTimePicker implements CanShow {
	/**
	 * 默认字体颜色
	 */
	public static final int DEFAULT_TEXT_COLOR = 0xFF333333;
	/**
	 * 默认字体大小
	 */
	public static final int DEFAULT_TEXT_SIZE = 15;
	/**
	 * 默认可见项数
	 */
	private static final int DEF_VISIBLE_ITEMS = 5;

	// Count of visible items
	private int visibleItems = DEF_VISIBLE_ITEMS;

	private WheelView mViewYear;// 年轮
	private WheelView mViewMonth;// 月轮
	private WheelView mViewDay;// 日轮
	private WheelView mViewHour;// 时
	private WheelView mViewMinute;// 分

	private Context context;
	// 当前选中的年，月，日，时，分
	private int selectYear, selectMonth, selectDay, selectHour;
	/**
	 * Kept as a String because the minute list holds zero-padded text such as "05", which the
	 * confirm handler appends without formatting.
	 */
	private String selectMinute;
	/**
	 * 字体颜色
	 */
	private int textColor = DEFAULT_TEXT_COLOR;
	/**
	 * 字体大小
	 */
	private int textSize = DEFAULT_TEXT_SIZE;
	/**
	 * 是否是循环
	 */
	private boolean isCyclic = false;

	/**
	 * Inflated layout that holds every wheel and button; it is also the anchor view passed to
	 * showAtLocation.
	 */
	private View popview;

	private PopupWindow popwindow;

	/**
	 * Confirm calls onSelected with two strings, the full date-time first and the date alone
	 * second; Cancel calls onCancel. Both then hide the popup.
	 */
	public interface OnCityItemClickListener {

		void onSelected(String... citySelected);

		void onCancel();

	}

	// 选择的监听
	private OnCityItemClickListener listener;

	/**
	 * Must be set before the user taps Confirm or Cancel, since both click handlers call the
	 * listener directly.
	 */
	public void setOnPickItemClickListener(OnCityItemClickListener listener) {
		this.listener = listener;

	}

	private TextView mTvOK;
	private TextView mTvCancel;
	private TextView mTitle;
	/**
	 * Reference time set once in setUpData; every get method uses it as the earliest selectable
	 * year, month, day, hour and minute.
	 */
	private Calendar calendar;

	/**
	 * 每项之间的差距
	 */
	private int padding = 5;
	/**
	 * 取消按钮的颜色
	 */
	private String cancelTextColorStr = "#ffffff";
	/**
	 * 确定
	 */
	private String confirmTextColorStr = "#ffffff";
	private LinearLayout mRelativeTitleBg;
	private String titleBackgroundColorStr = "#20BDE5";

	private int backgroundPop = 0xa0000000;
	/**
	 * 年
	 */
	protected List mYearDatas;
	/**
	 * 月
	 */
	protected List mMonthDatas;
	/**
	 * 日
	 */
	protected List mDayDatas;
	/**
	 * 时
	 */
	protected List mHourDatas;

	/**
	 * 分
	 */
	protected List mMinuteDatas;
	private Date date;

	/**
	 * Order matters: the views and popwindow must exist before initTimeData, because setUpData
	 * fills the wheels and calls showAtLocation on the popup.
	 */
	private AppointmentTimePicker(Builder builder) {
		textColor = builder.textColor;
		textSize = builder.textSize;
		visibleItems = builder.visibleItems;
		date = builder.date;
		context = builder.mContext;
		padding = builder.padding;
		// 颜色的处理
		titleBackgroundColorStr = builder.titleBackgroundColorStr;
		confirmTextColorStr = builder.confirmTextColorStr;
		cancelTextColorStr = builder.cancelTextColorStr;
		backgroundPop = builder.backgroundPop;
		popview = LayoutInflater.from(context).inflate(
				R.layout.appointment_time_picker, null);
		mViewYear = (WheelView) popview.findViewById(R.id.id_year);
		mViewMonth = (WheelView) popview.findViewById(R.id.id_month);
		mViewDay = (WheelView) popview.findViewById(R.id.id_day);
		mViewHour = (WheelView) popview.findViewById(R.id.id_hour);
		mViewMinute = (WheelView) popview.findViewById(R.id.id_minute);
		mRelativeTitleBg = (LinearLayout) popview.findViewById(R.id.rl_title);
		mTvOK = (TextView) popview.findViewById(R.id.tv_confirm);
		mTitle = (TextView) popview.findViewById(R.id.tv_title);
		mTvCancel = (TextView) popview.findViewById(R.id.tv_cancel);

		// The Builder values are View visibility constants; hiding a wheel leaves its list and
		// select field in place, so the confirm string still includes hour and minute.
		mViewHour.setVisibility(builder.Hvisible);
		mViewMinute.setVisibility(builder.Mvisible);

		// MATCH_PARENT in both directions lets the popup's background color cover the whole screen
		// behind the content.
		popwindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		popwindow.setBackgroundDrawable(new ColorDrawable(backgroundPop));
		popwindow.setAnimationStyle(R.style.AnimBottom);
		// 设置PopupWindow可点击
		popwindow.setTouchable(true);
		// 设置点击外部不可消失
		popwindow.setOutsideTouchable(false);
		// 获取焦点
		popwindow.setFocusable(true);

		// An empty string skips the call; a non-empty string that Color.parseColor cannot read
		// throws IllegalArgumentException during construction.
		if (!TextUtils.isEmpty(titleBackgroundColorStr)) {
			mRelativeTitleBg.setBackgroundColor(Color.parseColor(titleBackgroundColorStr));
		}
		if (!TextUtils.isEmpty(confirmTextColorStr)) {
			mTvOK.setTextColor(Color.parseColor(confirmTextColorStr));
		}

		if (!TextUtils.isEmpty(cancelTextColorStr)) {
			mTvCancel.setTextColor(Color.parseColor(cancelTextColorStr));
		}

		// 时间的初始化
		initTimeData(date);

		// 监听年
		mViewYear.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// The lower lists are built from the first month and day because updateMonth will
				// reset those wheels to index 0.
				int pCurrent = mViewYear.getCurrentItem();
				selectYear = (Integer) mYearDatas.get(pCurrent);
				// The getDays, getHours and getMinutes results computed here are used only by the
				// cascade. updateHour recomputes the minutes once the select fields are reset.
				mMonthDatas = getMonths((Integer) mYearDatas.get(pCurrent));

				mDayDatas = getDays((Integer) mYearDatas.get(pCurrent),
						(Integer) mMonthDatas.get(0));
				mHourDatas = getHours((Integer) mYearDatas.get(pCurrent),
						(Integer) mMonthDatas.get(0),
						(Integer) mDayDatas.get(0));
				mMinuteDatas = getMinutes();

				updateMonth();
			}
		});
		// 监听月
		mViewMonth.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				int pCurrent = mViewMonth.getCurrentItem();
				selectMonth = (Integer) mMonthDatas.get(pCurrent);
				// Days and hours are built for the scrolled month while selectYear is kept;
				// updateDay then resets the day wheel and everything below it.
				mDayDatas = getDays(selectYear, (Integer) mMonthDatas.get(pCurrent));
				mHourDatas = getHours(selectYear, (Integer) mMonthDatas.get(pCurrent),
						(Integer) mDayDatas.get(0));
				mMinuteDatas = getMinutes();

				updateDay();
			}
		});
		// 监听日
		mViewDay.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				int pCurrent = mViewDay.getCurrentItem();
				selectDay = (Integer) mDayDatas.get(pCurrent);
				// getHours receives the scrolled day, but getMinutes still reads the old
				// selectHour. updateHour then recomputes the minutes for the first hour.
				mHourDatas = getHours(selectYear, selectMonth,
						(Integer) mDayDatas.get(pCurrent));
				mMinuteDatas = getMinutes();

				updateHour();
			}
		});
		// 监听时
		mViewHour.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				int pCurrent = mViewHour.getCurrentItem();
				// Only the minute wheel depends on the hour, so the cascade stops at updateMinute;
				// selectHour is set first because getMinutes reads it.
				selectHour = (Integer) mHourDatas.get(pCurrent);
				mMinuteDatas = getMinutes();
				updateMinute();
			}
		});
		// 监听分
		mViewMinute.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				int pCurrent = mViewMinute.getCurrentItem();
				// Minute items are Strings, unlike the Integer items of the other wheels, so the
				// cast here differs.
				selectMinute = (String) mMinuteDatas.get(pCurrent);
			}
		});

		mTvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onCancel();
				hide();
			}
		});
		mTvOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With year Y, month 3, day 9, hour 8 and minute "05", s is "Y-03-09 08:05" and
				// dateS is "Y-03-09"; both go to onSelected in that order.
				String s = formartTime(selectYear) + "-"
						+ formartTime(selectMonth) + "-"
						+ formartTime(selectDay) + " "
						+ formartTime(selectHour) + ":"
						+ selectMinute;
				String dateS = formartTime(selectYear) + "-"
						+ formartTime(selectMonth) + "-"
						+ formartTime(selectDay);
				listener.onSelected(s, dateS);
				hide();
			}
		});
	}

	/**
	 * Zero-pads values below 10 to two digits: 7 gives "07", while 12 stays "12".
	 */
	private String formartTime(int num) {
		if (num < 10) {
			return "0" + num;
		} else {
			return num + "";
		}
	}

	/**
	 * 根据传入的时间，初始化时间数据
	 * 
	 * @param date
	 */
	private void initTimeData(Date date) {

		setUpData(date);

	}

	/**
	 * For a nonzero start year Y the list holds the ten Integers Y through Y+9; setUpData passes
	 * the reference calendar's year.
	 */
	private List getYears(final int parentYear) {
		List list = new ArrayList();
		if (parentYear != 0) {
			for (int i = parentYear; i < parentYear + 10; i++) {
				list.add(i);
			}
		} else {
			for (int i = calendar.get(Calendar.YEAR); i < parentYear + 10; i++) {
				list.add(i);
			}
		}
		return list;
	}

	private List getMonths(final int parentYear) {
		List list = new ArrayList();
		int min = 1;
		// Calendar.MONTH counts from 0, so adding it to 1 makes the reference month the first
		// entry: month index 4 gives months 5 to 12, and any other year gives 1 to 12.
		if (parentYear == calendar.get(Calendar.YEAR)) {
			min = min + calendar.get(Calendar.MONTH);
		}
		for (int i = min; i < 13; i++) {
			list.add(i);
		}
		return list;
	}

	private List getDays(final int parentYear, final int parentMonth) {
		List list = new ArrayList();
		// 需要判断闰年
		int min = 1;
		// In the reference year and month the list starts at the reference day, so day 20 of a
		// 30-day month gives 20 to 30; otherwise it starts at 1.
		if (parentYear == calendar.get(Calendar.YEAR)
				&& parentMonth == calendar.get(Calendar.MONTH) + 1) {
			min = calendar.get(Calendar.DAY_OF_MONTH);
		}
		// Each exclusive upper bound is one past the month length: 32 for 31-day months, 31 for
		// 30-day months, 30 or 29 for February. A month outside 1 to 12 falls to default and
		// yields an empty list.
		switch (parentMonth) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			for (int i = min; i < 32; i++) {
				list.add(i);
			}
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			for (int i = min; i < 31; i++) {
				list.add(i);
			}
			break;
		case 2:
			// Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
			if ((parentYear % 4 == 0 && parentYear % 100 != 0)
					|| parentYear % 400 == 0) {// 闰年
				for (int i = min; i < 30; i++) {
					list.add(i);
				}
			} else {
				for (int i = min; i < 29; i++) {
					list.add(i);
				}
			}
			break;
		default:
			break;
		}
		return list;
	}

	private List getHours(final int parentYear, final int parentMonth,
			final int parentDay) {
		List list = new ArrayList();
		// 判断是否随当前时间增加
		int min = 0;
		// Only on the reference day is the start hour raised: at 14:30 the list is 14 to 23, while
		// at 14:57 it is 15 to 23 because the minute is at least 55.
		if (parentYear == calendar.get(Calendar.YEAR)
				&& parentMonth == calendar.get(Calendar.MONTH) + 1
				&& parentDay == calendar.get(Calendar.DAY_OF_MONTH)) {
			min = calendar.get(Calendar.HOUR_OF_DAY);
			// 判断如果当前时间为55，则这一小时不能选取
			if (calendar.get(Calendar.MINUTE) >= 55) {
				min++;
			}
		}
		for (int i = min; i < 24; i++) {
			list.add(i);
		}

		return list;
	}

	private List getMinutes() {
		List list = new ArrayList();
		int min = calendar.get(Calendar.MINUTE);
		// The list is clipped only when all four select fields match the reference time, so
		// callers must set them before calling.
		if (selectYear == calendar.get(Calendar.YEAR)
				&& selectMonth == calendar.get(Calendar.MONTH) + 1
				&& selectDay == calendar.get(Calendar.DAY_OF_MONTH)
				&& selectHour == calendar.get(Calendar.HOUR_OF_DAY)) {
			// Rounds the current minute up to the next five-minute slot: 42 gives index 9 and the
			// items "45", "50", "55", while 40 gives index 8 and starts at "40".
			min = (int) Math.ceil(min / 5.0);
			for (int i = min; i < 12; i++) {
				if (i * 5 < 10)
					list.add("0" + i * 5);
				else
					list.add((i * 5) + "");
			}
		} else {
			// Any other hour offers all twelve slots, "00" through "55".
			for (int i = 0; i < 12; i++) {
				if (i * 5 < 10)
					list.add("0" + i * 5);
				else
					list.add((i * 5) + "");
			}
		}

		return list;
	}

	/**
	 * 设置时间数据
	 * 
	 * @param date
	 *            初始时间
	 */
	private void setUpData(Date date) {
		// 根据传入时间初始化日历
		Calendar calendar = Calendar.getInstance();

		// A new Calendar is filled from the given Date and stored, so the reference time is the
		// builder's Date; nothing else in this class reassigns it.
		calendar.setTime(date);
		// At 23:57, adding 3 minutes gives 00:00 of the next day, so getHours cannot push the
		// start hour to 24 and leave the hour list empty.
		if (calendar.get(Calendar.HOUR_OF_DAY) == 23 && calendar.get(Calendar.MINUTE) >= 55) {
			calendar.add(Calendar.MINUTE, 60 - calendar.get(Calendar.MINUTE));
		}
		this.calendar = calendar;

		mYearDatas = getYears((calendar.get(Calendar.YEAR)));
		mMonthDatas = getMonths((calendar.get(Calendar.YEAR)));
		mDayDatas = getDays((calendar.get(Calendar.YEAR)),
				(calendar.get(Calendar.MONTH) + 1));
		mHourDatas = getHours((calendar.get(Calendar.YEAR)),
				(calendar.get(Calendar.MONTH) + 1),
				calendar.get(Calendar.DAY_OF_MONTH));

		// Each list is taken from index 0. A start from 23:55 on was moved to the next midnight.
		selectYear = (Integer) mYearDatas.get(0);
		selectMonth = (Integer) mMonthDatas.get(0);
		selectDay = (Integer) mDayDatas.get(0);
		selectHour = (Integer) mHourDatas.get(0);
		// 分钟列表依赖已选中的年月日时
		mMinuteDatas = getMinutes();
		selectMinute = (String) mMinuteDatas.get(0);


		// Only the year wheel is filled here; updateMonth fills the month wheel and cascades
		// through day, hour and minute.
		AppointmentTimeAdapter adapter = new AppointmentTimeAdapter(context, mYearDatas);
		mViewYear.setViewAdapter(adapter);
		mViewYear.setCurrentItem(0);
		mViewYear.setVisibleItems(visibleItems);
		mViewYear.setCyclic(isCyclic);

		adapter.setPadding(padding);
		adapter.setTextColor(textColor);
		adapter.setTextSize(textSize);

		// The popup is shown during construction, before the month, day, hour and minute wheels
		// are filled by updateMonth.
		popwindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);

		updateMonth();

	}

	/**
	 * 更新月列表
	 */
	private void updateMonth() {
		// Each update method installs a fresh adapter, moves its wheel to index 0 and overwrites
		// the matching select field with the first item, so a scroll higher up resets every wheel
		// below it.
		AppointmentTimeAdapter adapter = new AppointmentTimeAdapter(context, mMonthDatas);
		mViewMonth.setViewAdapter(adapter);
		mViewMonth.setVisibleItems(visibleItems);
		mViewMonth.setCyclic(isCyclic);
		mViewMonth.setCurrentItem(0);
		selectMonth = (Integer) mMonthDatas.get(0);

		adapter.setTextColor(textColor);
		adapter.setTextSize(textSize);
		adapter.setPadding(padding);
		updateDay();
	}

	/**
	 * 日
	 */
	private void updateDay() {
		AppointmentTimeAdapter adapter = new AppointmentTimeAdapter(context, mDayDatas);
		mViewDay.setViewAdapter(adapter);
		mViewDay.setVisibleItems(visibleItems);
		mViewDay.setCyclic(isCyclic);
		mViewDay.setCurrentItem(0);
		selectDay  = (Integer) mDayDatas.get(0);

		adapter.setTextColor(textColor);
		adapter.setTextSize(textSize);
		adapter.setPadding(padding);
		updateHour();
	}
	/**
	 * 时
	 */
	private void updateHour() {
		AppointmentTimeAdapter adapter = new AppointmentTimeAdapter(context, mHourDatas);
		mViewHour.setViewAdapter(adapter);
		mViewHour.setVisibleItems(visibleItems);
		mViewHour.setCyclic(isCyclic);
		mViewHour.setCurrentItem(0);
		selectHour = (Integer) mHourDatas.get(0);
		// Unlike the other update methods this one rebuilds its child list itself, after
		// selectHour is reset, so getMinutes compares the new first hour rather than the previous
		// one.
		mMinuteDatas = getMinutes();

		adapter.setTextColor(textColor);
		adapter.setTextSize(textSize);
		adapter.setPadding(padding);
		updateMinute();
	}

	/**
	 * 分
	 */
	private void updateMinute() {
		// Last step of the cascade; it reads mMinuteDatas as already rebuilt by its caller.
		AppointmentTimeAdapter adapter = new AppointmentTimeAdapter(context, mMinuteDatas);
		mViewMinute.setViewAdapter(adapter);
		mViewMinute.setVisibleItems(visibleItems);
		mViewMinute.setCyclic(isCyclic);
		mViewMinute.setCurrentItem(0);
		selectMinute = (String) mMinuteDatas.get(0);

		adapter.setTextColor(textColor);
		adapter.setTextSize(textSize);
		adapter.setPadding(padding);
	}

	@Override
	public void show() {
		isShow();
	}

	@Override
	public void hide() {
		// dismiss is called only while the popup is showing, so a second hide call does nothing.
		if (isShow())
			popwindow.dismiss();
	}

	@Override
	public void setType(int type) {

	}

	/**
	 * 返回当前的显示状态
	 * 
	 * @return
	 */
	@Override
	public boolean isShow() {
		return popwindow.isShowing();
	}

	/**
	 * 构造器，完成初始化
	 */
	public static class Builder {

		/**
		 * 默认字体颜色
		 */
		public static final int DEFAULT_TEXT_COLOR = 0xFF333333;
		/**
		 * 默认字体大小
		 */
		public static final int DEFAULT_TEXT_SIZE = 15;

		/**
		 * 默认可见项数
		 */
		private static final int DEF_VISIBLE_ITEMS = 5;
		private int textColor = DEFAULT_TEXT_COLOR;

		private int textSize = DEFAULT_TEXT_SIZE;
		private int visibleItems = DEF_VISIBLE_ITEMS;
		private boolean isProvinceCyclic = false;
		private boolean isCityCyclic = true;
		private boolean isDistrictCyclic = true;
		private Context mContext;
		/**
		 * 每项之间的空白
		 */
		private int padding = 5;

		/**
		 * Visibility constants passed straight to setVisibility of the hour and minute wheels.
		 */
		private int Hvisible = View.VISIBLE;
		private int Mvisible = View.VISIBLE;
		/**
		 * 取消按钮的颜色
		 */
		private String cancelTextColorStr = "#ffffff";
		/**
		 * 确定按钮的颜色
		 */
		private String confirmTextColorStr = "#ffffff";
		private String titleBackgroundColorStr = "#20BDE5";

		private int backgroundPop = 0xa0000000;
		// 设置时间
		private Date date = new Date();

		/**
		 * The start Date defaults to the moment this Builder was created; setTime replaces it.
		 */
		public Builder(Context context) {
			this.mContext = context;
		}

		/**
		 * pop 背景色
		 *
		 * @param backgroundPop
		 * @return
		 */
		public Builder backgroundPop(int backgroundPop) {
			this.backgroundPop = backgroundPop;
			return this;
		}

		/**
		 * 设置时间
		 * 
		 * @param date
		 * @return
		 */
		public Builder setTime(Date date) {
			this.date = date;
			return this;
		}

		/**
		 * 确定按钮的颜色值
		 * 
		 * @param confirmTextColorStr
		 * @return
		 */
		public Builder confirTextColor(String confirmTextColorStr) {
			// The string is read by Color.parseColor when the picker is built, so it must be a
			// format that method accepts, such as "#ff0000".
			this.confirmTextColorStr = confirmTextColorStr;
			return this;
		}

		/**
		 * 取消按钮的颜色值
		 * 
		 * @param cancelTextColorStr
		 * @return
		 */
		public Builder cancelTextColor(String cancelTextColorStr) {
			this.cancelTextColorStr = cancelTextColorStr;
			return this;
		}

		/**
		 * 设置字体颜色
		 * 
		 * @param textColor
		 *            颜色值
		 * @return Builder
		 */
		public Builder textColor(int textColor) {
			this.textColor = textColor;
			return this;
		}

		/**
		 * 设置字体大小
		 * 
		 * @param textSize
		 *            字体大小
		 * @return Builder
		 */
		public Builder textSize(int textSize) {
			this.textSize = textSize;
			return this;
		}

		/**
		 * 设置每个Item之间的空白
		 * 
		 * @param dp
		 * @return
		 */
		public Builder itemPadding(int dp) {
			// Passed unchanged to each wheel adapter's setPadding; no unit conversion happens in
			// this class.
			padding = dp;
			return this;
		}

		public Builder setHvisible(int visible) {
			Hvisible = visible;
			return this;
		}

		public Builder setMvisible(int visible) {
			Mvisible = visible;
			return this;
		}

		/**
		 * 构建 对象
		 * 
		 * @return
		 */
		public AppointmentTimePicker build() {
			// Building inflates the layout, fills every wheel and shows the popup at once.
			return new AppointmentTimePicker(this);
		}

	}
}
