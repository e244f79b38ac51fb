/*
 * Lays out the body of an order card. Its rows are the address with an urgent mark, the contact
 * with a phone link, the start time, the tag and fault-phenomenon rows, fault and device details,
 * a second contact with an engineer number, and a progress line with its time. Both constructors
 * call init, which inflates l_content into this layout and caches every child. The owner then
 * fills, shows or hides each row through setters; most visibility setters switch a value view and
 * its title together. A few setters decide visibility from the data itself, and three time setters
 * reformat a time string into progress_time.
 */
package com.soltezo.fix.server.ui.view.view_2167;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.ui.view.AlignTextView;
import com.soltezo.fix.server.ui.view_2176.RowFlow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ContentLayout extends ConstraintLayout {

    private View rootView;

    private Context context;

    private AlignTextView address_title;
    private TextView address;
    private ImageView urgent;

    private AlignTextView contacts_title;
    private TextView contacts;

    private TextView call_phone;//联系人电话

    private AlignTextView star_time_title;
    private TextView star_time;//开始时间

    private RowFlow tag;
    private RowFlow fault_phenomenon;

    private AlignTextView fault_detail_title;//故障详情
    private TextView fault_detail;

    private AlignTextView device_title;//设备详情
    private TextView device_detail;


    private AlignTextView contacts2_title;
    private TextView contacts2;
    private TextView eng_number;


    /**
     * This field is public and setProgressVisibility does not switch it, so callers show or hide
     * it themselves. It still shares clickability and the click listener with the progress row.
     */
    public TextView progress_time;

    private AlignTextView progress_title;
    private TextView progress;



    public ContentLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.l_content, this, true);

        address_title = rootView.findViewById(R.id.l_content_address_title);
        address = rootView.findViewById(R.id.l_content_address);
        urgent = rootView.findViewById(R.id.l_content_urgent);


        contacts_title = rootView.findViewById(R.id.l_content_contacts_title);
        contacts = rootView.findViewById(R.id.l_content_contacts);
        call_phone = rootView.findViewById(R.id.l_content_contacts_call_phone);

        star_time_title = rootView.findViewById(R.id.l_content_star_time_title);
        star_time = rootView.findViewById(R.id.l_content_star_time);

        tag = rootView.findViewById(R.id.l_content_tag);
        fault_phenomenon = rootView.findViewById(R.id.l_content_fault_phenomenon);

        fault_detail_title = rootView.findViewById(R.id.l_content_fault_detail_title);
        fault_detail = rootView.findViewById(R.id.l_content_fault_detail);

        device_title = rootView.findViewById(R.id.l_content_device_detail_title);
        device_detail = rootView.findViewById(R.id.l_content_device_detail);

        contacts2_title = rootView.findViewById(R.id.l_content_contacts2_title);
        contacts2 = rootView.findViewById(R.id.l_content_contacts2);
        eng_number = rootView.findViewById(R.id.l_content_contacts2_eng_number);

        progress_title = rootView.findViewById(R.id.l_content_progress_title);
        progress = rootView.findViewById(R.id.l_content_progress);
        progress_time = rootView.findViewById(R.id.l_content_progress_time);
    }

    /**
     * Shows or hides the start time and its title as a pair. The other two-view visibility setters
     * work the same way.
     */
    public void setStarTimeVisibility(int visibility) {
        star_time.setVisibility(visibility);
        star_time_title.setVisibility(visibility);
    }

    public void setStarTime(String starTime) {
        star_time.setText(starTime);
    }

    public void setAddressVisibility(int visibility) {
        address.setVisibility(visibility);
        address_title.setVisibility(visibility);
    }


    public void setAddress_title(String address_title) {
        this.address_title.setText(address_title);
    }

    public void setAddress(String address) {
        this.address.setText(address);
    }

    /**
     * Also switches the phone link. To show the contact without the phone, call
     * setCall_phoneVisibility after this method, not before, or this call overrides it.
     */
    public void setContactsVisibility(int visibility) {
        this.contacts.setVisibility(visibility);
        this.contacts_title.setVisibility(visibility);
        this.call_phone.setVisibility(visibility);
    }

    public void setContacts_title(String contacts_title) {
        this.contacts_title.setText(contacts_title);
    }

    public void setContacts(String contacts) {
        this.contacts.setText(contacts);
    }

    public void setCall_phoneVisibility(int visibility) {
        this.call_phone.setVisibility(visibility);
    }

    public void setCall_phone(String call_phone) {
        this.call_phone.setText(call_phone);
    }

    /**
     * This overload takes a listener and sets the phone text's click action, leaving its text
     * unchanged.
     */
    public void setCall_phone(OnClickListener onClickListener) {
        this.call_phone.setOnClickListener(onClickListener);
    }


    /**
     * Every call also sets the row's left spacing to 4, whatever visibility is passed.
     */
    public void setTagVisibility(int visibility) {
        this.tag.setVisibility(visibility);
        this.tag.setLeftSpace(4);
    }

    public void setTag_title(String title) {
        this.tag.setTitle(title);
    }

    /**
     * The title is always reset to the fixed tag label before the list goes to the row. Any title
     * set earlier through setTag_title is therefore replaced.
     */
    public void setTag(Context context, List<TagBean.ListBean> list) {
        this.tag.setTitle("标签");
        this.tag.setOrderTagData(list);
    }


    public void setFault_phenomenonVisibility(int visibility) {
        this.fault_phenomenon.setVisibility(visibility);
        this.fault_phenomenon.setLeftSpace(4);
    }

    public void setFault_phenomenon_title(String title) {
        this.fault_phenomenon.setTitle(title);
    }

    /**
     * A null or empty list hides the row and leaves its earlier data in place. Otherwise the list
     * goes to the row and the row is shown, which also reapplies the left spacing of 4.
     */
    public void setFault_phenomenon(List<FaultTypeBean> adapterData) {
        if (adapterData != null && adapterData.size() > 0) {
            this.fault_phenomenon.setFaultPhenomenonData(adapterData);
            setFault_phenomenonVisibility(VISIBLE);
        } else {
            setFault_phenomenonVisibility(GONE);
        }
    }


    public void setFault_detailVisibility(int visibility) {
        this.fault_detail.setVisibility(visibility);
        this.fault_detail_title.setVisibility(visibility);
    }

    public void setFault_detail_title(String title) {
        this.fault_detail_title.setText(title);
    }

    public void setFault_detail(String fault_detail) {
        this.fault_detail.setText(fault_detail);
    }

    public void setContacts2Visibility(int visibility) {
        this.contacts2.setVisibility(visibility);
        this.contacts2_title.setVisibility(visibility);
    }

    public void setContacts2_title(String title) {
        this.contacts2_title.setText(title);
    }

    public void setContacts2(String contacts2) {
        this.contacts2.setText(contacts2);
    }

    /**
     * Adds to the text already present, so call setContacts2 first to set the base text. Repeated
     * calls keep lengthening it.
     */
    public void appendContacts2(String contacts2) {
        this.contacts2.append(contacts2);
    }

    public void setEng_numberVisibility(int visibility) {
        this.eng_number.setVisibility(visibility);
    }

    public void setEng_number(String eng_number) {
        this.eng_number.setText(eng_number);
    }


    /**
     * Switches only the progress text and its title; progress_time keeps its own visibility.
     */
    public void setProgressVisibility(int visibility) {
        this.progress.setVisibility(visibility);
        this.progress_title.setVisibility(visibility);
    }

    /**
     * Applies to all three progress views, including progress_time, so taps on any of them behave
     * the same way.
     */
    public void setProgressClickable(boolean clickable) {
        this.progress.setClickable(clickable);
        this.progress_title.setClickable(clickable);
        this.progress_time.setClickable(clickable);
    }

    public void setProgressOnClickListener(OnClickListener l) {
        this.progress.setOnClickListener(l);
        this.progress_title.setOnClickListener(l);
        this.progress_time.setOnClickListener(l);
    }

    public void setProgress_title(String title) {
        this.progress_title.setText(title);
    }

    public void setProgress(String progress) {
        this.progress.setText(progress);
    }

    public void setReportProgressTime(String time) {
        // Each time setter builds fresh formatters on every call, so no parser state is shared
        // between calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        try {
            // Input in MM-dd HH:mm form is parsed, and only the HH:mm part is shown. For example,
            // a string ending in 14:05 displays as 14:05. Text that does not parse logs the stack
            // trace and blanks the time, so no stale value remains.
            Date date = simpleDateFormat.parse(time);
            simpleDateFormat = new SimpleDateFormat("HH:mm");
            String str = simpleDateFormat.format(date);
            this.progress_time.setText(str);
        } catch (ParseException e) {
            e.printStackTrace();
            this.progress_time.setText("");
        }
    }

    /**
     * yyyy-MM-dd HH:mm
     * 进度更新时间 MM-dd HH:mm
     * @param time
     */
    public void setProgressTime(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Parses the form that includes the year and drops the year on output. For example, a
            // yyyy-MM-dd 09:30 value becomes MM-dd 09:30. A parse failure clears the time.
            Date date = simpleDateFormat.parse(time);
            simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            String str = simpleDateFormat.format(date);
            this.progress_time.setText(str);
        } catch (ParseException e) {
            e.printStackTrace();
            this.progress_time.setText("");
        }
    }

    /**
     * MM-dd HH:mm
     * 进度更新时间 MM-dd HH:mm
     * @param time
     */
    public void setProgressTime2(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        try {
            // Input and output use the same pattern, so a parsed value comes back in that pattern
            // with two-digit fields. The main effect is to blank the time when the text does not
            // parse.
            Date date = simpleDateFormat.parse(time);
            simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            String str = simpleDateFormat.format(date);
            this.progress_time.setText(str);
        } catch (ParseException e) {
            e.printStackTrace();
            this.progress_time.setText("");
        }
    }

    public void setDevice(String device) {
        // Null or empty text hides the title and the detail together. The previous text stays in
        // device_detail until the next non-empty call replaces it.
        if (device == null || TextUtils.isEmpty(device)) {
            device_title.setVisibility(GONE);
            device_detail.setVisibility(GONE);
        } else {
            device_title.setVisibility(VISIBLE);
            device_detail.setVisibility(VISIBLE);
            device_detail.setText(device);
        }
    }

    public void setTv_urgent(int is_emergent) {
        // Only the value 1 shows the urgent mark; 0 or any other value hides it.
        if(is_emergent==1)
            urgent.setVisibility(VISIBLE);
        else
            urgent.setVisibility(GONE);
    }
}
