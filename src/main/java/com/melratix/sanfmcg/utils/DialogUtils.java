/*
 * Builds the km dialog and passes what is entered to an OnKMDialogListener. showStartEndDialog
 * replaces any open dialog with a new one held in a static field. It then wires either the plain
 * km/remarks form or, for mode 2, showExpenseEnd. That form fetches today's start expense
 * asynchronously and checks the end form against values written into views of the binding.
 * showDialog and cancelDialog work on the same static dialog, so at most one exists at a time, and
 * cancelDialog both dismisses it and forgets it.
 */
package com.melratix.sanfmcg.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.DialogKmBinding;
import com.melratix.sanfmcg.listerner.OnKMDialogListener;
import com.melratix.sanfmcg.singleton.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The start/end day dialog (layout dialog_km). With the setup SrtEndKMNd (passed as
 * isPlanStartWithKM):
 * <ul>
 * <li>2 - day end with the travel expense of the day: the start expense (get/srtExpenseData) is
 * shown, the end km, personal km, fare and attachment are entered and checked as on the end
 * expense screen, then onEndDayPlan gets them;</li>
 * <li>1 - the odometer reading and its photo are required;</li>
 * <li>0 - remarks only.</li>
 * </ul>
 * In the last two, the button gives onSubmitPlan(km, remarks, dialog). One dialog is kept: the
 * photo picker hides it and the caller shows it again with showDialog.
 */
public class DialogUtils {

    /**
     * A permission explanation dialog that is shown over a screen; closed by MainActivity when it
     * is destroyed.
     */
    public static Dialog permissionDialog;

    /**
     * Set by showStartEndDialog and cleared by cancelDialog. It is also handed to the listener
     * callbacks so they can close it.
     */
    private static Dialog dialog;

    /**
     * activity inflates and owns the window, while context is used only for the toasts, so the two
     * may be different objects.
     */
    public static void showStartEndDialog(Context activity, String title, String buttonText, OnKMDialogListener listener,
                                          int isPlanStartWithKM, Context context) {
        // Dismissing the previous dialog first stops a second call from leaving a dialog on screen
        // that showDialog and cancelDialog could no longer reach.
        cancelDialog();
        DialogKmBinding binding = DialogKmBinding.inflate(LayoutInflater.from(activity));
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        // Back press and outside touches cancel the dialog because it is cancelable; a dismiss
        // through cancelDialog does not call onDialogDismiss.
        dialog.setOnCancelListener(d -> listener.onDialogDismiss());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.tvHeader.setText(title);

        // Every value other than 2 and 1, including 0 or an unexpected number, gets the
        // remarks-only form.
        if (isPlanStartWithKM == 2) {
            showExpenseEnd(binding, buttonText, listener, context);
        } else {
            binding.expenseEnd.setVisibility(View.GONE);
            binding.noExpenseEnd.setVisibility(View.VISIBLE);
            binding.btnPlan.setText(buttonText);
            boolean isKMNeeded = isPlanStartWithKM == 1;
            binding.llSrtKM.setVisibility(isKMNeeded ? View.VISIBLE : View.GONE);
            binding.etKmReading.setVisibility(isKMNeeded ? View.VISIBLE : View.GONE);
            binding.ivKm.setVisibility(isKMNeeded ? View.VISIBLE : View.GONE);
            binding.ivKm.setOnClickListener(v -> {
                // The photo list screen covers the dialog; the caller shows it again on return.
                dialog.hide();
                listener.onImageClick(binding.ivKm);
            });
            binding.btnPlan.setOnClickListener(v -> {
                String km = binding.etKmReading.getText().toString().trim();
                // Only an empty km is refused. It is passed on as typed, without a numeric check,
                // and remarks may be empty.
                if (isKMNeeded && km.equals("")) {
                    Toast.makeText(context, "Please enter the KM", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is passed on, not dismissed here, so closing it after a submit is
                // left to the listener.
                listener.onSubmitPlan(km, binding.etRemarks.getText().toString().trim(), dialog);
            });
        }
        dialog.show();
    }

    private static void showExpenseEnd(DialogKmBinding binding, String buttonText, OnKMDialogListener listener, Context context) {
        binding.noExpenseEnd.setVisibility(View.GONE);
        binding.llSrtKM.setVisibility(View.GONE);
        // The plain button is hidden, so endBtnPlan is the only action in this mode.
        binding.btnPlan.setVisibility(View.GONE);
        binding.expenseEnd.setVisibility(View.VISIBLE);
        binding.endBtnPlan.setText(buttonText);
        binding.phoBtn.setOnClickListener(v -> listener.onPhotoClick(binding.atchImage));
        binding.attachPhoBtn.setOnClickListener(v -> listener.onPhotoClick(binding.atchImage));
        // false until get/srtExpenseData answers; an answer without a start expense still counts.
        final boolean[] loaded = {false};
        // The request starts as soon as the form is built. Its answer fills startKm, showKm,
        // needAttach, maxKm and motoId, which the button reads back as text, so those views hold
        // the dialog's state.
        loadStartExpense(binding, loaded);

        binding.endBtnPlan.setOnClickListener(v -> {
            String endKm = binding.endKm.getText().toString().trim();
            String personalKm = binding.personalKM.getText().toString().trim();
            String fare = binding.endFare.getText().toString().trim();
            String remarks = binding.endRemarks.getText().toString().trim();
            String needAttachment = binding.needAttach.getText().toString();
            String maxFare = binding.maxKm.getText().toString();
            // StEndNeed 0: no kilometres are kept for this mode of travel.
            boolean isKMNeeded = !binding.showKm.getText().toString().equals("0");
            double startKm = toDouble(binding.startKm.getText().toString());
            // A tap made before the answer arrives starts one more request and asks the user to
            // tap again.
            if (!loaded[0]) {
                Toast.makeText(context, "Start expense details are not loaded", Toast.LENGTH_SHORT).show();
                loadStartExpense(binding, loaded);
                return;
            }
            if (isKMNeeded) {
                // Example: start 120 and end 150 give a claim of 30 km. An end of 110 is refused.
                // A personal km of 35 is refused because it exceeds 30, while 30 passes.
                if (endKm.equals("") || toDouble(endKm) < startKm) {
                    Toast.makeText(context, "End Km should be equal or greater then Start km", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!personalKm.equals("") && toDouble(personalKm) > toDouble(endKm) - startKm) {
                    Toast.makeText(context, "Personal Km should be less then claim km", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // NeedAttachment 1 needs a fare, and 2 also needs a photo in atchImage. Any other
            // value skips the fare checks, so the fare may go out empty.
            if (needAttachment.equals("1") || needAttachment.equals("2")) {
                if (fare.equals("")) {
                    Toast.makeText(context, "Please enter the fare amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (needAttachment.equals("2") && binding.atchImage.getDrawable() == null) {
                    Toast.makeText(context, "Please capture the attachment", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty or "0" MaxKm sets no limit; otherwise it is compared with the fare.
                // Example: MaxKm 500 refuses a fare of 600.
                if (!maxFare.equals("") && !maxFare.equals("0") && toDouble(fare) > toDouble(maxFare)) {
                    Toast.makeText(context, "Fare should be less then max fare", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // motoId holds the MOT of the start expense, and it is empty when the answer had none.
            listener.onEndDayPlan(binding.motoId.getText().toString(), endKm, remarks, personalKm, dialog, fare);
        });
    }

    /**
     * Fills the start expense of today (from/to place, mode of travel, start km and the limits of
     * that mode) into the dialog.
     */
    private static void loadStartExpense(DialogKmBinding binding, boolean[] loaded) {
        // The values travel in the params map while the body is an empty JSON object; the date is
        // the device's current day as yyyy-MM-dd.
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/srtExpenseData");
        params.put("sf_code", Constant.SF_CODE);
        params.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(new JSONObject()), params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A body that is not a JSON array throws and leaves loaded false, so
                            // the next tap retries. An empty array sets loaded and then throws at
                            // index 0. The fields stay blank, and the blank showKm is then treated
                            // as km needed, with a start km of 0.
                            JSONArray array = new JSONArray(response.body().string());
                            loaded[0] = true;
                            JSONObject start = array.getJSONObject(0);
                            binding.fromPlace.setText(start.optString("From_Place"));
                            binding.ToPlace.setText(start.optString("To_Place"));
                            binding.modeTravel.setText(start.optString("MOT_Name"));
                            binding.startKm.setText(start.optString("Start_Km"));
                            binding.motoId.setText(start.optString("MOT"));
                            binding.showKm.setText(start.optString("StEndNeed"));
                            binding.needAttach.setText(start.optString("NeedAttachment"));
                            binding.maxKm.setText(start.optString("MaxKm"));
                            // This visibility rule is the same one the button uses in its
                            // isKMNeeded check.
                            boolean isKMNeeded = !start.optString("StEndNeed").equals("0");
                            binding.llEndKM.setVisibility(isKMNeeded ? View.VISIBLE : View.GONE);
                            binding.llPersonalKM.setVisibility(isKMNeeded ? View.VISIBLE : View.GONE);
                            String needAttachment = start.optString("NeedAttachment");
                            binding.llEndAttachment.setVisibility(needAttachment.equals("1") || needAttachment.equals("2") ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure leaves loaded false and shows nothing; the next button
                        // tap requests again.
                        call.cancel();
                    }
                });
    }

    /**
     * Empty or malformed text becomes 0; for example, both "" and "12a" give 0.
     */
    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Shows the dialog again after the photo picker.
     */
    public static void showDialog() {
        // Does nothing when there is no dialog or it is already showing, so repeated calls do no
        // harm.
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                // Its screen has been closed in the meantime.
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
            // The field is cleared even when dismiss threw, so showDialog never tries to reuse a
            // dead dialog.
            dialog = null;
        }
    }
}
