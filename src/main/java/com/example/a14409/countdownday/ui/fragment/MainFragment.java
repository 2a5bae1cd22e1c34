/*
 * Loads every saved entry from the Compile table through SqlGain, drops the count-up ones and
 * shows the rest through the inner CountAdapter, which reads the shared compileDataList. The list
 * is reloaded on each resume and on each activity result, and after each reload the first entry is
 * written to SharedPreferences and a "showNewCountDownGuide" message is posted on EventBus. The
 * static count method turns an entry's date into state, day and time strings used both by the
 * cards and by saveFirst. The wallpaper background is repainted on LocalEvent.theme events,
 * subscribed between onViewCreated and onDestroyView.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.original.CountType;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.activity.CompileActivity;
import com.example.a14409.countdownday.ui.activity.ShowActivity;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SqlGain;
import com.example.a14409.countdownday.utils.Utils;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.google.common.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

/**
 * The countdown tab: every entry that is not a count-up ("正计时"), in SqlGain's order, each card
 * showing its title, date, "还有"/"已经" and the days in the saved CountType. The first card's
 * values are kept in the first_* keys that MoreFragment reads.
 */
public class MainFragment extends Fragment {
    /**
     * Request code for the detail screen; onActivityResult reloads without checking it or the
     * result code.
     */
    private static final int REQUEST_DETAIL_ACTION = 101;
    /**
     * One day in milliseconds, 86,400,000; the L makes it a long to match the long time
     * differences it divides.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private View mRootView;
    private RelativeLayout rl_head;
    private TextView tv_empty;
    private CountAdapter adapter;
    /**
     * Shared with CountAdapter and final: initData clears and refills this same list in place, so
     * the adapter always reads the current entries.
     */
    private final List<CompileData> compileDataList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root, its views and the adapter are kept after the first call and returned
        // again, while setTheme runs on every call so a theme change shows when the view comes
        // back.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_main, container, false);
            rl_head = mRootView.findViewById(R.id.rl_head);
            tv_empty = mRootView.findViewById(R.id.tv_main_empty);
            adapter = new CountAdapter();
            RecyclerView recyclerMain = mRootView.findViewById(R.id.recycler_main);
            recyclerMain.setAdapter(adapter);
            mRootView.findViewById(R.id.tv_main_add).setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), CompileActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
            });
        }
        setTheme();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalEvent.theme.register(this);
        // Called once with null so the wallpaper is applied at once instead of waiting for the
        // first theme event; onEvent does not read msg.
        onEvent(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated, so theme events stop once the view is gone.
        LocalEvent.theme.unregister(this);
    }

    /** The app background follows the chosen wallpaper. */
    @Subscribe
    public void onEvent(String msg) {
        if (mRootView != null) {
            ImageView ivBg = mRootView.findViewById(R.id.show_bg);
            ViewUtils.setImageBg(ivBg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }

    /** Reloads the list; nothing happens before the view was first made. */
    public void initData() {
        if (adapter == null) {
            return;
        }
        SQLCreate sqlCreate = new SQLCreate(MyApplication.getAppContext(), "Compile");
        compileDataList.clear();
        // SqlGain's order is kept; only entries whose type equals "正计时" exactly are skipped, so a
        // null or other type stays in the list.
        for (CompileData compileData : SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate, "", "")) {
            if (!"正计时".equals(compileData.type)) {
                compileDataList.add(compileData);
            }
        }
        adapter.notifyDataSetChanged();
        tv_empty.setVisibility(compileDataList.isEmpty() ? View.VISIBLE : View.GONE);
        // With an empty list the first_* keys keep their last values; nothing clears them.
        if (!compileDataList.isEmpty()) {
            saveFirst(compileDataList.get(0));
        }
        // Posted after every reload, empty or not.
        EventBus.getDefault().post(new EventMessage("showNewCountDownGuide"));
    }

    public void updateCountDown() {
        initData();
    }

    /** Redraws the cards, so the time shown follows the clock. */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The old theme gives the title bar a colour; any other keeps it transparent. */
    public void setTheme() {
        if (rl_head == null) {
            return;
        }
        // A missing key reads as "theme_type_new", so only a stored "theme_type_old" gives the
        // coloured bar.
        if (SPStaticUtils.getString("theme_type", "theme_type_new").equals("theme_type_old")) {
            rl_head.setBackgroundColor(rl_head.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            rl_head.setBackgroundColor(rl_head.getResources().getColor(R.color.color_transparent));
        }
    }

    private static void saveFirst(CompileData first) {
        String[] count = count(first);
        SPStaticUtils.put("first_name", nonNull(first.headline));
        // Joins state and days: {"还有", "12", ...} gives "还有12天", and a past date 400 days back
        // under YEAR_AND_DAY gives "已经1年35天".
        SPStaticUtils.put("first_distance", count[0] + count[1] + "天");
        // Always the full time text count[3], filled even when the CountType is not ALL_MINS,
        // unlike count[2].
        SPStaticUtils.put("first_distance2", count[3]);
        SPStaticUtils.put("first_endtime", "目标日" + dateText(first));
        SPStaticUtils.put("first_id", first.compileid);
        SPStaticUtils.put("first_bg", nonNull(first.bgUrl));
        SPStaticUtils.put("first_text_color", nonNull(first.textColor));
        SPStaticUtils.put("remark", nonNull(first.remark));
    }

    /** As ShowActivity: a dateType of "0" shows the solar date, any other the lunar; the weekday from the solar date. */
    private static String dateText(CompileData data) {
        return ("0".equals(data.dateType) ? data.date : ChineseCalendar.toLunar(data.date)) + "    " + Utils.getDayOfWeek(data.date);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * "还有" or "已经", the days, the time part ("" unless the CountType is ALL_MINS) and the time
     * as "HH时mm分ss秒". The entry's showType counts, else the saved CountType. ALL_MINS counts
     * whole days and shows the rest as a time; the others count calendar days, YEAR_AND_DAY
     * as 365-day years and days past 365.
     */
    static String[] count(CompileData compileData) {
        // An empty or null showType falls back to the saved CountType.
        String type = TextUtils.isEmpty(compileData.showType) ? CountType.getSp() : compileData.showType;
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Today's local midnight is the fallback target, so an entry whose date is null or
        // unparsable shows "已经" and 0 days.
        long target = today.getTimeInMillis();
        try {
            // Parsed in the default time zone, so the target is local midnight of that date.
            target = new SimpleDateFormat("yyyy-MM-dd").parse(compileData.date).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        long now = System.currentTimeMillis();
        // Past and future dates are measured alike; the sign only decides "还有" or "已经" below.
        long diff = Math.abs(target - now);
        // Leftover seconds after whole days: a diff of 2 days 3 h 4 min 5 s gives rest 11045 and
        // the text "03时04分05秒".
        long rest = diff % DAY / 1000;
        String time = String.format("%02d时%02d分%02d秒", rest / 3600, rest / 60 % 60, rest % 60);
        boolean allMins = CountType.ALL_MINS.name().equals(type);
        // ALL_MINS floors the real elapsed time, so a target 1.9 days ahead counts 1. The other
        // types measure midnight to midnight and round, so a 23- or 25-hour day around a clock
        // change still counts 1, and a target of tomorrow counts 1 even late tonight.
        long days = allMins ? diff / DAY : Math.abs(Math.round((target - today.getTimeInMillis()) / (double) DAY));
        // The split applies only above 365: 800 gives "2年70" while exactly 365 stays "365".
        String day = days > 365 && CountType.YEAR_AND_DAY.name().equals(type) ? days / 365 + "年" + days % 365 : String.valueOf(days);
        // A target equal to now reads "已经"; count[2] is filled only for ALL_MINS while count[3]
        // always holds the time.
        return new String[]{target > now ? "还有" : "已经", day, allMins ? time : "", time};
    }

    private class CountAdapter extends RecyclerView.Adapter<CountAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_count, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CompileData compileData = compileDataList.get(position);
            String[] count = count(compileData);
            holder.title.setText(compileData.headline);
            holder.date.setText(dateText(compileData));
            holder.state.setText(count[0]);
            holder.day.setText(count[1]);
            holder.time.setText(count[2]);
            // Stays white when parseColor throws on a null or badly formed bgcolor; the catch
            // takes any RuntimeException.
            int bg = Color.WHITE;
            try {
                bg = Color.parseColor(compileData.bgcolor);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            holder.itemView.setBackgroundColor(bg);
            int textColor = 0xFF333333;
            if (!TextUtils.isEmpty(compileData.textColor)) {
                try {
                    // textColor is a colour int stored in decimal, e.g. "-16777216" is 0xFF000000,
                    // opaque black; an empty or unparsable value keeps the default 0xFF333333.
                    textColor = Integer.parseInt(compileData.textColor);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // All six texts, including unit which is otherwise never set here, get the same
            // colour.
            for (TextView view : new TextView[]{holder.title, holder.date, holder.state, holder.day, holder.unit, holder.time}) {
                view.setTextColor(textColor);
            }
            holder.itemView.setOnClickListener(v -> {
                // Read at tap time; the entry at that index is sent as the "CompileData" extra
                // along with the index as "pos".
                int pos = holder.getAdapterPosition();
                Intent intent = new Intent(getActivity(), ShowActivity.class);
                intent.putExtra("CompileData", compileDataList.get(pos));
                intent.putExtra("type", "倒计时");
                intent.putExtra("pos", pos);
                // Started from the fragment, not the activity, so this fragment's onActivityResult
                // receives the result and reloads.
                startActivityForResult(intent, REQUEST_DETAIL_ACTION);
            });
        }

        @Override
        public int getItemCount() {
            return compileDataList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView title, date, state, day, unit, time;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_main_title);
                date = itemView.findViewById(R.id.tv_main_date);
                state = itemView.findViewById(R.id.tv_main_state);
                day = itemView.findViewById(R.id.tv_main_day);
                unit = itemView.findViewById(R.id.tv_main_unit);
                time = itemView.findViewById(R.id.tv_main_time);
            }
        }
    }
}
