/*
 * Builds the tracked-km day-end dialog, using the same single static dialog pattern as
 * DialogUtils. The distance is computed once, when the dialog opens, from today's rows in the
 * location table, and it stays fixed while the dialog is open. The travel mode arrives later from
 * an asynchronous request that writes into a one-element array, and the button checks that array.
 * The button passes these values to onEndDayPlan with personal km and fare "0", and leaves closing
 * the dialog to the listener.
 */
package com.melratix.sanfmcg.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.ActivityDialogUtils2Binding;
import com.melratix.sanfmcg.listerner.OnKMDialogListener;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The day-end dialog used when the setup SrtEndKMNd is 3 (layout activity_dialog_utils2): the
 * kilometres are not typed but taken from the positions tracked today, and the mode of travel and
 * worked place come from today's start expense (get/srtExpenseData). The button gives
 * onEndDayPlan(mode id, total km, remarks, "0", dialog, "0").
 */
public class DialogUtils2 {

    /**
     * This field is separate from DialogUtils's own, so neither class's cancelDialog closes the
     * other's dialog.
     */
    private static Dialog dialog;

    public static void showStartEndDialog(Context activity, String title, String buttonText, OnKMDialogListener listener,
                                          int isPlanStartWithKM, Context context) {
        cancelDialog();
        ActivityDialogUtils2Binding binding = ActivityDialogUtils2Binding.inflate(LayoutInflater.from(activity));
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // setCancelable is not called, and a Dialog is cancelable by default, so a back press
        // reaches onDialogDismiss.
        dialog.setOnCancelListener(d -> listener.onDialogDismiss());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.tvHeader.setText(title);
        binding.endBtnPlan.setText(buttonText);
        // Example: 12345.678 m gives 12.345678 km, shown as "12.35". Locale.ENGLISH keeps a dot as
        // the decimal sign on every device, and the same string is sent to the listener.
        String totalKm = String.format(Locale.ENGLISH, "%.2f", getTrackedKm(context));
        binding.tvTotalKm.setText(totalKm);
        // null until get/srtExpenseData answers; an answer without a start expense leaves "".
        final String[] modeId = {null};
        loadStartExpense(binding, modeId);
        binding.endBtnPlan.setOnClickListener(v -> {
            // null means no answer has been parsed yet. An answer without a start expense leaves
            // "", which passes this check, so an empty mode id is sent.
            if (modeId[0] == null) {
                Toast.makeText(activity, "Travel mode not loaded, please try again", Toast.LENGTH_SHORT).show();
                loadStartExpense(binding, modeId);
                return;
            }
            listener.onEndDayPlan(modeId[0], totalKm, binding.endRemarks.getText().toString().trim(), "0", dialog, "0");
        });
        dialog.show();
    }

    /**
     * Kilometres between the consecutive positions stored today in DBController's location table.
     */
    static double getTrackedKm(Context context) {
        String today = TimeUtils.getCurrentTime("yyyy-MM-dd");
        // Rows are summed in the order the table returns them. Rows from other days are dropped by
        // matching the start of CurrentTime against today's yyyy-MM-dd.
        ArrayList<HashMap<String, String>> locations = new DBController(context).getAllLocationData(false);
        double metres = 0;
        HashMap<String, String> previous = null;
        for (HashMap<String, String> location : locations) {
            String time = location.get(DBController.CurrentTime);
            if (time == null || !time.startsWith(today)) {
                continue;
            }
            // The first row of today is only a starting point. Example: rows A, B and C with A–B
            // 400 m and B–C 600 m give 1000 m, which is 1.0 km.
            if (previous != null) {
                try {
                    metres += Constant.meterDistanceBetweenPoints(
                            Double.parseDouble(previous.get(DBController.Latitude)), Double.parseDouble(previous.get(DBController.Longitude)),
                            Double.parseDouble(location.get(DBController.Latitude)), Double.parseDouble(location.get(DBController.Longitude)));
                } catch (Exception e) {
                    // A row whose coordinates do not parse still becomes previous, so both the leg
                    // into it and the leg out of it add nothing.
                    e.printStackTrace();
                }
            }
            previous = location;
        }
        // With fewer than two rows today, the result is 0.
        return metres / 1000;
    }

    private static void loadStartExpense(ActivityDialogUtils2Binding binding, String[] modeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/srtExpenseData");
        params.put("sf_code", Constant.SF_CODE);
        params.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(new JSONObject()), params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            JSONArray array = new JSONArray(response.body().string());
                            // Set to "" before index 0 is read, so an empty array still counts as
                            // answered; a body that is not a JSON array leaves null.
                            modeId[0] = "";
                            JSONObject start = array.getJSONObject(0);
                            binding.tvTravelMode.setText(start.optString("MOT_Name"));
                            binding.tvWorkedPlace.setText(start.optString("To_Place"));
                            // optString gives "" when MOT is absent.
                            modeId[0] = start.optString("MOT");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failure leaves modeId null, so the next button tap requests again.
                        call.cancel();
                    }
                });
    }

    public static void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void cancelDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when dismiss threw, so showDialog never reuses a dead dialog.
            dialog = null;
        }
    }
}
