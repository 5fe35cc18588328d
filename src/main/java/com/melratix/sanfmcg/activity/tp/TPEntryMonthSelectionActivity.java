/*
 * Lets the user choose between the current and the next calendar month for TP entry and opens
 * TPCalendarActivity for the chosen month. initView derives both months from today's date, labels
 * the two cards, and gives each card a click handler that sends the month, year and title label as
 * extras. Both cards launch through one result launcher, so a result from the calendar screen can
 * close this screen too.
 */
package com.melratix.sanfmcg.activity.tp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TPEntryMonthSelectionActivity extends AppCompatActivity {

    /**
     * Registered as a field initialiser, so it exists before onCreate runs and is shared by both
     * card handlers. It finishes this screen only when the calendar screen returns RESULT_OK with
     * a "closeActivity" extra set to true. Any other result, or no data, leaves the selection
     * screen open.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (null != data && data.hasExtra("closeActivity")) {
                            boolean isFinish = data.getBooleanExtra("closeActivity", false);
                            if (isFinish) {
                                finish();
                            }
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpentry_month_selection);
        initView();
    }

    /**
     * Only the time of the first call is used. If the screen stays open across a month boundary,
     * the cards still show and send the months computed then.
     */
    private void initView() {

        CardView cvCurrentMonth = findViewById(R.id.cv_current_month);
        CardView cvNextMonth = findViewById(R.id.cv_next_month);

        TextView tv_currentMonth = findViewById(R.id.tv_current_month);
        TextView tv_nextMonth = findViewById(R.id.tv_next_month);

        ImageButton ibMenu = findViewById(R.id.menubtn);
        ImageButton ibHome = findViewById(R.id.ib_home);
        TextView tv_TitleText = findViewById(R.id.tv_title);

        tv_TitleText.setText("TP Entry - Monthly Selection");
        ibHome.setVisibility(View.GONE);
        ibMenu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ibMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Today's date is made a "dd/MM/yyyy" string first, so every later value (title, month,
        // year, next month) comes from this one string through the same pattern.
        String currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        String title = getString(R.string.current_month) + TimeUtils.getFormattedDate("dd/MM/yyyy", " [ MMMM - yyyy ] ", currentDate);
        // "MM" keeps the leading zero, so a month such as March is sent as "03", not "3".
        String currentMonth = TimeUtils.getFormattedDate("dd/MM/yyyy", "MM", currentDate);
        String currentYear = TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy", currentDate);
        tv_currentMonth.setText(title);

        // Calendar.add moves into the next year when needed, so a day in December gives January of
        // the following year. If the next month is shorter, the day is cut back to that month's
        // last day (day 31 becomes day 30 or less), so the month itself is never skipped.
        Calendar c = Calendar.getInstance();
        c.setTime(TimeUtils.getDate("dd/MM/yyyy", currentDate));
        c.add(Calendar.MONTH, 1);  // one month ahead
        // The string is formatted back with the same "dd/MM/yyyy" pattern so the helper calls
        // below can parse it like currentDate. Locale.ENGLISH keeps the digits Western whatever
        // the device locale is.
        String nextMonthDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(c.getTime());
        String nextMonthText = getString(R.string.next_month) + TimeUtils.getFormattedDate("dd/MM/yyyy", " [ MMMM - yyyy ] ", nextMonthDate);
        String nextMonth = TimeUtils.getFormattedDate("dd/MM/yyyy", "MM", nextMonthDate);
        String nextYear = TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy", nextMonthDate);
        tv_nextMonth.setText(nextMonthText);

        // Both handlers send the same extras and differ only in the month values and the
        // isCurrentMonth flag. isTPDeviation is 0 for both entries from this screen.
        cvCurrentMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TPEntryMonthSelectionActivity.this, TPCalendarActivity.class);
                intent.putExtra("month", currentMonth);
                intent.putExtra("year", currentYear);
                intent.putExtra("titleLabel", TimeUtils.getFormattedDate("dd/MM/yyyy", " [ MMMM - yyyy ] ", currentDate));
                intent.putExtra("isCurrentMonth", true);
                intent.putExtra("isTPDeviation", 0);
                someActivityResultLauncher.launch(intent);
            }
        });

        cvNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TPEntryMonthSelectionActivity.this, TPCalendarActivity.class);
                intent.putExtra("month", nextMonth);
                intent.putExtra("year", nextYear);
                intent.putExtra("titleLabel", TimeUtils.getFormattedDate("dd/MM/yyyy", " [ MMMM - yyyy ] ", nextMonthDate));
                intent.putExtra("isCurrentMonth", false);
                intent.putExtra("isTPDeviation", 0);
                someActivityResultLauncher.launch(intent);
            }
        });

    }

    /**
     * Finishes directly, so the back arrow in the header and the system back key both close only
     * this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
