/*
 * Shows a pre-call summary for one retailer: the route and retailer name arrive as intent extras,
 * the field labels come from stored setup values, and the figures come from one network request.
 * onCreate calls initViews, which fills the fixed parts, shows a shimmer placeholder over a hidden
 * header and then calls callData. The request's callback parses a JSON object into the activity's
 * string and int fields and then copies those fields into the text views, so the fields carry the
 * results from the parse to the display. With no network or on a failed request the shimmer is
 * removed but the header stays invisible.
 */
package com.melratix.sanfmcg.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.PreCallModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreCallAnalysisActivity extends AppCompatActivity {
    LinearLayout ll_head;
    TextView tvSvl, tvSlab, tvGiftName, tvRetailerChannel, tvClass, tvAmount;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Read from the doctor_code extra and sent with the request; it stays empty when the extra is
     * absent.
     */
    String doctorCode = "";
    DBController dbController;
    ArrayList<PreCallModel> preCallModels = new ArrayList<>();
    /**
     * Filled by the response parser and shown as they are; they start empty, so a field the parser
     * never reaches displays as an empty string.
     */
    String svl = "",
        slab = "",
        giftName = "",
        retailerChannel = "",
        classCategory = "";

    /**
     * Shown through string concatenation, so a reply that never sets it shows 0.
     */
    int amount = 0;
    String route = "";
    String retailer_name = "";
    String route_label_name ="";
    String retailer_label_name="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_precall_analysis);
        initViews();
    }

    private void initViews() {

        ImageButton menuBtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);

        RecyclerView rv_route_count = findViewById(R.id.rv_route_count);
        ll_head = findViewById(R.id.ll_head);
        tvSvl = findViewById(R.id.tv_svl_no);
        tvSlab = findViewById(R.id.tv_slab);
        tvGiftName = findViewById(R.id.tv_giftname);
        tvRetailerChannel = findViewById(R.id.tv_retailer_channel);
        tvClass = findViewById(R.id.tv_class);
        tvAmount = findViewById(R.id.tv_last_amount);
        TextView et_route = findViewById(R.id.et_route);
        TextView tv_retail_label = findViewById(R.id.tv_retail_label);
        TextView tv_route_label = findViewById(R.id.tv_route_label);
        TextView et_retail_name = findViewById(R.id.et_retail_name);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        tv_title.setText("PRECALL ANALYSIS");
        ib_home.setVisibility(View.GONE);
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The header stays invisible under the shimmer until a reply arrives; only onResponse
        // makes it visible.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ll_head.setVisibility(View.INVISIBLE);

        dbController = new DBController(this);

         // Both label texts are read through Constant.getSetup with the local database before the
         // request starts.
         retailer_label_name = Constant.getInstance().getSetup("DrCap", "Retailer", dbController);
         route_label_name = Constant.getInstance().getSetup("StkRoute", "Route", dbController);

        tv_route_label.setText(route_label_name);
        tv_retail_label.setText(retailer_label_name);

        Intent intent = getIntent();

        // Each extra is optional; a missing one leaves the empty default in the field and in its
        // view.
        if (intent.hasExtra("doctor_code")) {
            doctorCode = intent.getStringExtra("doctor_code");
        }
        if (intent.hasExtra("route")) {
            route = intent.getStringExtra("route");
        }
        if (intent.hasExtra("retailer_name")) {
            retailer_name = intent.getStringExtra("retailer_name");
        }
        et_route.setText(route);
        et_retail_name.setText(retailer_name);

        //Precall data get service
        callData();
        SanSalesApplication.printUsrLog("PreCallAnalysisactivity", "doc_code" + doctorCode);
    }

    public void callData() {
        if (Constant.isNetworkAvailable(this)) {
            // The request sends the path get/precall with the retailer code and the division and
            // SF codes held in Constant.
            Call<ResponseBody> responseBodyCall = ApiClient.getClient().create(ApiInterface.class).getPreCallData("get/precall", doctorCode, Constant.DIVISION_CODE, Constant.SF_CODE);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The body is read once into a string; an IOException here skips parsing
                        // but still reaches the view update below.
                        String responses = response.body() != null ? response.body().string() : null;
                        // An error reply has a null body, which leaves responses null and takes the
                        // toast branch.
                        if (responses != null) {
                            // A missing key throws at its line, so fields read before it keep
                            // their new values and the ones after keep their old ones; the view
                            // update still runs.
                            try {
                                JSONObject response_js = new JSONObject(responses);
                                // An empty SVL, SlabName or Giftenrol_Name becomes "-": {"SVL":""}
                                // shows -, while {"SVL":"12"} shows 12. DrSpl and DrCat get no
                                // such substitution.
                                if (response_js.getString("SVL").equals("")) {
                                    svl = "-";
                                } else {
                                    svl = response_js.getString("SVL");
                                }
                                if (response_js.getString("SlabName").equals("")) {
                                    slab = "-";
                                } else {
                                    slab = response_js.getString("SlabName");
                                }
                                if (response_js.getString("Giftenrol_Name").equals("")) {
                                    giftName = "-";
                                } else {
                                    giftName = response_js.getString("Giftenrol_Name");
                                }
                                retailerChannel = response_js.getString("DrSpl");
                                classCategory = response_js.getString("DrCat");
                                // org.json's getInt also accepts a numeric string such as "2500";
                                // a non-numeric value throws and leaves amount at its previous
                                // value.
                                amount = response_js.getInt("LastorderAmount");
                                SanSalesApplication.printUsrLog("PreCallAnalysisActivity", "response:" + preCallModels);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Response null", Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Runs for every reply, including the null-body and parse-failure cases, so
                    // the header appears once any response arrives.
                    ll_head.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    tvSvl.setText(svl);
                    tvSlab.setText(slab);
                    tvGiftName.setText(giftName);
                    tvRetailerChannel.setText(retailerChannel);
                    tvClass.setText(classCategory);
                    tvAmount.setText("" + amount);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The failure path only removes the shimmer and shows the error text; the
                    // header stays hidden and no field is shown.
                    call.cancel();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            // Offline, no request is made; the shimmer is removed and the header is left hidden.
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
