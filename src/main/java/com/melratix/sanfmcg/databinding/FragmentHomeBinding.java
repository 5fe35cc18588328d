/*
 * Binds the fragment_home layout to typed fields so callers can reach its views without repeating
 * lookups. A caller either calls inflate, which inflates the layout and passes the new root to
 * bind, or calls bind directly on a root that is already inflated. bind looks up the required
 * children in a fixed order and builds the binding only when it finds every one of them. The first
 * missing id ends the search and is named in a NullPointerException. The root must be a
 * RelativeLayout, because bind casts it and stores it both as the private root and as the public
 * homeLayout field.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melratix.sanfmcg.R;

/**
 * Holds one final reference per view, each set once in the private constructor, so a binding never
 * changes which views it points at after bind returns.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as homeLayout, but callers reach it through the
   * ViewBinding contract rather than by field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCloseOffer;

  /**
   * Both charts are typed as the charting library's PieChart, so the views under chart1 and chart2
   * must be that class or a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final PieChart chart1;

  @NonNull
  public final PieChart chart2;

  @NonNull
  public final CardView crdOffer;

  @NonNull
  public final CardView cvDetails;

  @NonNull
  public final CardView cvMonth;

  /**
   * The binding only holds this RecyclerView; nothing here sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView dailyRouteCycle;

  /**
   * Declared as a plain Button, so the view under fab_day_end must be a Button or a subclass. A
   * view of another type causes a ClassCastException when bind assigns it.
   */
  @NonNull
  public final Button fabDayEnd;

  @NonNull
  public final FloatingActionButton fabReport;

  /**
   * Not looked up by id. bind fills it with the root itself, so this field and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout homeLayout;

  @NonNull
  public final ImageButton ibRefreshCalls;

  @NonNull
  public final TextView lblSlideNo;

  @NonNull
  public final LinearLayout linOffer;

  @NonNull
  public final LinearLayout llPunchLocation;

  @NonNull
  public final LinearLayout llQuizLeaderboard;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llVanAchieved;

  @NonNull
  public final TextView loading;

  @NonNull
  public final Button managerButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView punchLocation;

  @NonNull
  public final TextView quizLeaderboard;

  @NonNull
  public final RecyclerView ryclOffers;

  @NonNull
  public final ScrollView svMyDayPlan;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * A TextClock updates its own text from the system clock, so the binding only needs to hold it.
   */
  @NonNull
  public final TextClock tcTime;

  @NonNull
  public final TextView todayDate;

  @NonNull
  public final TextView tvAc;

  @NonNull
  public final TextView tvAchieved;

  @NonNull
  public final TextView tvBac;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvNotificationMsg;

  @NonNull
  public final TextView tvOrd;

  @NonNull
  public final TextView tvPc;

  @NonNull
  public final TextView tvPc1;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvTc1;

  @NonNull
  public final TextView tvVanSaleAchieved;

  /**
   * Typed as View, so any view class placed under vw_bottom is accepted.
   */
  @NonNull
  public final View vwBottom;

  /**
   * Private, so a binding can only come from bind, which has already checked every looked-up
   * argument for null. The parameter order must match the argument list at the end of bind,
   * because many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCloseOffer,
      @NonNull PieChart chart1, @NonNull PieChart chart2, @NonNull CardView crdOffer,
      @NonNull CardView cvDetails, @NonNull CardView cvMonth, @NonNull RecyclerView dailyRouteCycle,
      @NonNull Button fabDayEnd, @NonNull FloatingActionButton fabReport,
      @NonNull RelativeLayout homeLayout, @NonNull ImageButton ibRefreshCalls,
      @NonNull TextView lblSlideNo, @NonNull LinearLayout linOffer,
      @NonNull LinearLayout llPunchLocation, @NonNull LinearLayout llQuizLeaderboard,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llVanAchieved, @NonNull TextView loading,
      @NonNull Button managerButton, @NonNull ProgressBar progressBar,
      @NonNull ImageView punchLocation, @NonNull TextView quizLeaderboard,
      @NonNull RecyclerView ryclOffers, @NonNull ScrollView svMyDayPlan,
      @NonNull TableLayout tableLayout, @NonNull TextClock tcTime, @NonNull TextView todayDate,
      @NonNull TextView tvAc, @NonNull TextView tvAchieved, @NonNull TextView tvBac,
      @NonNull TextView tvBalance, @NonNull TextView tvNotificationMsg, @NonNull TextView tvOrd,
      @NonNull TextView tvPc, @NonNull TextView tvPc1, @NonNull TextView tvRoute,
      @NonNull TextView tvRouteLabel, @NonNull TextView tvTarget, @NonNull TextView tvTc,
      @NonNull TextView tvTc1, @NonNull TextView tvVanSaleAchieved, @NonNull View vwBottom) {
    this.rootView = rootView;
    this.btnCloseOffer = btnCloseOffer;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.crdOffer = crdOffer;
    this.cvDetails = cvDetails;
    this.cvMonth = cvMonth;
    this.dailyRouteCycle = dailyRouteCycle;
    this.fabDayEnd = fabDayEnd;
    this.fabReport = fabReport;
    this.homeLayout = homeLayout;
    this.ibRefreshCalls = ibRefreshCalls;
    this.lblSlideNo = lblSlideNo;
    this.linOffer = linOffer;
    this.llPunchLocation = llPunchLocation;
    this.llQuizLeaderboard = llQuizLeaderboard;
    this.llRoot = llRoot;
    this.llVanAchieved = llVanAchieved;
    this.loading = loading;
    this.managerButton = managerButton;
    this.progressBar = progressBar;
    this.punchLocation = punchLocation;
    this.quizLeaderboard = quizLeaderboard;
    this.ryclOffers = ryclOffers;
    this.svMyDayPlan = svMyDayPlan;
    this.tableLayout = tableLayout;
    this.tcTime = tcTime;
    this.todayDate = todayDate;
    this.tvAc = tvAc;
    this.tvAchieved = tvAchieved;
    this.tvBac = tvBac;
    this.tvBalance = tvBalance;
    this.tvNotificationMsg = tvNotificationMsg;
    this.tvOrd = tvOrd;
    this.tvPc = tvPc;
    this.tvPc1 = tvPc1;
    this.tvRoute = tvRoute;
    this.tvRouteLabel = tvRouteLabel;
    this.tvTarget = tvTarget;
    this.tvTc = tvTc;
    this.tvTc1 = tvTc1;
    this.tvVanSaleAchieved = tvVanSaleAchieved;
    this.vwBottom = vwBottom;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attachToRoot false. The root then receives layout params generated by
    // parent, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching after inflation means bind receives the same root in both cases. A true flag needs
    // a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn and fails fast. Each lookup writes its id before
   * searching, so the code after the labeled block knows which one was missing. For example, if
   * btnCloseOffer and chart1 are found but chart2 is not, id still holds R.id.chart2 when the
   * break jumps out, and the exception names that resource.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Leaving this block by break is the only way to reach the throw below; the normal path
    // returns from inside it.
    missingId: {
      id = R.id.btnCloseOffer;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. The generic return type takes the type of the variable it is assigned to.
      ImageView btnCloseOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseOffer == null) {
        break missingId;
      }

      id = R.id.chart1;
      PieChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chart2;
      PieChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.crdOffer;
      CardView crdOffer = ViewBindings.findChildViewById(rootView, id);
      if (crdOffer == null) {
        break missingId;
      }

      id = R.id.cv_details;
      CardView cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      id = R.id.cv_month;
      CardView cvMonth = ViewBindings.findChildViewById(rootView, id);
      if (cvMonth == null) {
        break missingId;
      }

      id = R.id.daily_routeCycle;
      RecyclerView dailyRouteCycle = ViewBindings.findChildViewById(rootView, id);
      if (dailyRouteCycle == null) {
        break missingId;
      }

      id = R.id.fab_day_end;
      Button fabDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (fabDayEnd == null) {
        break missingId;
      }

      id = R.id.fab_report;
      FloatingActionButton fabReport = ViewBindings.findChildViewById(rootView, id);
      if (fabReport == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so homeLayout needs no null check and no break.
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout homeLayout = (RelativeLayout) rootView;

      id = R.id.ib_refresh_calls;
      ImageButton ibRefreshCalls = ViewBindings.findChildViewById(rootView, id);
      if (ibRefreshCalls == null) {
        break missingId;
      }

      id = R.id.lblSlideNo;
      TextView lblSlideNo = ViewBindings.findChildViewById(rootView, id);
      if (lblSlideNo == null) {
        break missingId;
      }

      id = R.id.linOffer;
      LinearLayout linOffer = ViewBindings.findChildViewById(rootView, id);
      if (linOffer == null) {
        break missingId;
      }

      id = R.id.ll_punchLocation;
      LinearLayout llPunchLocation = ViewBindings.findChildViewById(rootView, id);
      if (llPunchLocation == null) {
        break missingId;
      }

      id = R.id.ll_quiz_leaderboard;
      LinearLayout llQuizLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (llQuizLeaderboard == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_van_achieved;
      LinearLayout llVanAchieved = ViewBindings.findChildViewById(rootView, id);
      if (llVanAchieved == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.manager_button;
      Button managerButton = ViewBindings.findChildViewById(rootView, id);
      if (managerButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.punchLocation;
      ImageView punchLocation = ViewBindings.findChildViewById(rootView, id);
      if (punchLocation == null) {
        break missingId;
      }

      id = R.id.quiz_leaderboard;
      TextView quizLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (quizLeaderboard == null) {
        break missingId;
      }

      id = R.id.ryclOffers;
      RecyclerView ryclOffers = ViewBindings.findChildViewById(rootView, id);
      if (ryclOffers == null) {
        break missingId;
      }

      id = R.id.sv_my_day_plan;
      ScrollView svMyDayPlan = ViewBindings.findChildViewById(rootView, id);
      if (svMyDayPlan == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tc_time;
      TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
      if (tcTime == null) {
        break missingId;
      }

      id = R.id.today_date;
      TextView todayDate = ViewBindings.findChildViewById(rootView, id);
      if (todayDate == null) {
        break missingId;
      }

      id = R.id.tv_ac;
      TextView tvAc = ViewBindings.findChildViewById(rootView, id);
      if (tvAc == null) {
        break missingId;
      }

      id = R.id.tv_achieved;
      TextView tvAchieved = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieved == null) {
        break missingId;
      }

      id = R.id.tv_bac;
      TextView tvBac = ViewBindings.findChildViewById(rootView, id);
      if (tvBac == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_notification_msg;
      TextView tvNotificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMsg == null) {
        break missingId;
      }

      id = R.id.tv_ord;
      TextView tvOrd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrd == null) {
        break missingId;
      }

      id = R.id.tv_pc;
      TextView tvPc = ViewBindings.findChildViewById(rootView, id);
      if (tvPc == null) {
        break missingId;
      }

      id = R.id.tv_pc1;
      TextView tvPc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPc1 == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_route_label;
      TextView tvRouteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLabel == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_tc;
      TextView tvTc = ViewBindings.findChildViewById(rootView, id);
      if (tvTc == null) {
        break missingId;
      }

      id = R.id.tv_tc1;
      TextView tvTc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTc1 == null) {
        break missingId;
      }

      id = R.id.tv_van_sale_achieved;
      TextView tvVanSaleAchieved = ViewBindings.findChildViewById(rootView, id);
      if (tvVanSaleAchieved == null) {
        break missingId;
      }

      id = R.id.vw_bottom;
      // This is the last lookup; reaching the return below means all 41 looked-up views were
      // found.
      View vwBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwBottom == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so this argument and homeLayout are
      // the same instance.
      return new FragmentHomeBinding((RelativeLayout) rootView, btnCloseOffer, chart1, chart2,
          crdOffer, cvDetails, cvMonth, dailyRouteCycle, fabDayEnd, fabReport, homeLayout,
          ibRefreshCalls, lblSlideNo, linOffer, llPunchLocation, llQuizLeaderboard, llRoot,
          llVanAchieved, loading, managerButton, progressBar, punchLocation, quizLeaderboard,
          ryclOffers, svMyDayPlan, tableLayout, tcTime, todayDate, tvAc, tvAchieved, tvBac,
          tvBalance, tvNotificationMsg, tvOrd, tvPc, tvPc1, tvRoute, tvRouteLabel, tvTarget, tvTc,
          tvTc1, tvVanSaleAchieved, vwBottom);
    }
    // id is always assigned here, because each break follows an assignment to it. getResourceName
    // turns it into the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise made by bind and by both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
