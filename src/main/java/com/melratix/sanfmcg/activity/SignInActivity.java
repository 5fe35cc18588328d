/*
 * Signs the user in, or goes straight to MainActivity when the stored logged-in flag is set. A
 * sign-in tap checks the fields and the network, then runs two calls in order. getBaseConfig may
 * switch the server address and, in every outcome, hands on to getLoginDetails, which posts the
 * credentials. On success saveLogin writes the answer to the database and preferences, fills the
 * static session codes on Constant, starts the setup fetch and opens CheckInActivity. One progress
 * dialog spans both calls: it is shown in getBaseConfig and closed only in the getLoginDetails
 * callbacks.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.BuildConfig;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.ActivitySiginBinding;
import com.melratix.sanfmcg.model.SignInModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.StringConstants;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. A signed-in user goes straight on to the home screen; otherwise the user name and
 * password are sent to the server (after the company config has chosen the server address) and
 * the answer is stored where the rest of the app reads it, before the location check-in screen
 * leads on to MainActivity.
 */
public class SignInActivity extends AppCompatActivity {
    private static final String TAG = "SignInActivity";
    /**
     * axn of the sign-in post; its "data" field holds the user name ("name") and password
     * ("password").
     */
    private static final String LOGIN_AXN = "login";
    ActivitySiginBinding binding;
    DBController dbController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before the layout is inflated, so a signed-in start never shows the sign-in
        // screen and this activity leaves the back stack.
        if (Constant.getInstance().getValue(StringConstants.IS_USER_LOGGED_IN, false)) {
            startActivity(new Intent(SignInActivity.this, MainActivity.class));
            finish();
            return;
        }
        binding = ActivitySiginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dbController = new DBController(this);
        initView();
    }

    private void initView() {
        binding.tvVersion.setText("Version " + BuildConfig.VERSION_NAME);
        // The last user's name stays after a logout; the password only when "remember me" was
        // ticked.
        binding.etUsername.setText(Constant.getInstance().getValue(StringConstants.USER_NAME_LABEL, ""));
        String savedPassword = Constant.getInstance().getValue(StringConstants.USER_PASS, "");
        // A stored password is taken to mean "remember me" was ticked, so the box is ticked again;
        // unticking it before the next sign-in makes saveLogin remove the password.
        if (!savedPassword.equals("")) {
            binding.etPassword.setText(savedPassword);
            binding.checkbox.setChecked(true);
        }
        // The profile picture and company logo come from the preferences of the last sign-in, so a
        // first start shows neither.
        String profileUrl = Constant.getInstance().getValue(StringConstants.USER_PROFILE_URL, "");
        if (!profileUrl.equals("")) {
            Glide.with(this).load(profileUrl).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()).into(binding.cvProfile);
        }
        String cname = Constant.getInstance().getValue(StringConstants.USER_COMPANY_SHORT_URL, "");
        if (!cname.equals("")) {
            Glide.with(this).load(ApiClient.BASE_LOGO + cname + ApiClient.LOGO_END).into(binding.ivCompanyLogo);
        }
        binding.cvSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userName = binding.etUsername.getText().toString().trim();
                String password = binding.etPassword.getText().toString().trim();
                // The checks run in this order and stop at the first failure, each with its own
                // toast; the fields are trimmed first, so spaces alone count as empty.
                if (userName.equals("")) {
                    Toast.makeText(SignInActivity.this, "Please enter username", Toast.LENGTH_SHORT).show();
                } else if (password.equals("")) {
                    Toast.makeText(SignInActivity.this, "Please enter password", Toast.LENGTH_SHORT).show();
                } else if (!Constant.isNetworkAvailable(SignInActivity.this)) {
                    Toast.makeText(SignInActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                } else {
                    Constant.hideKeyboard(SignInActivity.this);
                    getBaseConfig(userName, password);
                }
            }
        });
    }

    /**
     * The company config names the server ("base_url") for this device; when it cannot be had,
     * sign-in goes on with the current server.
     */
    private void getBaseConfig(String userName, String password) {
        // Shown here and cancelled only in getLoginDetails, so the dialog stays up across both
        // requests.
        ProgressDialog.showWithText(SignInActivity.this, "Data Loading please wait");
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.getBaseConfig(Constant.getDeviceIdNew(this), StringConstants.DEVICE_TYPE).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String baseUrl = Constant.getResponseFromObjectValue(response.body().string(), "base_url");
                        // An empty base_url, an unsuccessful answer or an exception while reading
                        // it leaves the server address as it was.
                        if (!baseUrl.equals("")) {
                            ApiClient.updateURLs(baseUrl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called after the try, so sign-in goes on whether or not the config was read.
                getLoginDetails(userName, password);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog(TAG, "getBaseConfig: " + t.getMessage());
                // A failed config call also falls through to the login, on the current server.
                getLoginDetails(userName, password);
            }
        });
    }

    private void getLoginDetails(String userName, String password) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", userName);
        jsonObject.addProperty("password", password);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The credentials go as a JSON object, while LOGIN_AXN and the device type are passed as
        // separate arguments of the call.
        apiService.getLoginDetails(jsonObject, LOGIN_AXN, StringConstants.DEVICE_TYPE).enqueue(new Callback<SignInModel>() {
            @Override
            public void onResponse(@NonNull Call<SignInModel> call, @NonNull Response<SignInModel> response) {
                ProgressDialog.cancel();
                SignInModel signInModel = response.body();
                // getSuccess may be null, and only an explicit true signs in. Any other answer
                // shows the server's msg when there is one, otherwise a generic toast.
                if (signInModel != null && signInModel.getSuccess() != null && signInModel.getSuccess()) {
                    saveLogin(signInModel, userName, password);
                } else if (signInModel != null && signInModel.getMsg() != null) {
                    Toast.makeText(SignInActivity.this, signInModel.getMsg(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(SignInActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SignInModel> call, @NonNull Throwable t) {
                call.cancel();
                ProgressDialog.cancel();
                Toast.makeText(SignInActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the answer as the "login" row and the preferences the other screens read, sets the
     * session codes and opens the check-in screen. A user whose data is not on the device yet (no
     * earlier "login" row with the same sfCode) gets the full master sync first.
     */
    private void saveLogin(SignInModel signInModel, String userName, String password) {
        // Read before the login row is overwritten below; read afterwards, it would always match
        // the new sfCode.
        String previousSfCode = Constant.getResponseFromObjectValue(dbController.getResponse(StringConstants.LOGIN), "sfCode");
        // True for a user with no earlier login on the device, and also when a different user
        // signs in, since any mismatch with the stored sfCode counts.
        boolean isFirstTime = !previousSfCode.equals(signInModel.getSfCode());

        String loginResponse = new Gson().toJson(signInModel);
        // updateProduct reports false when there is no login row yet; only then is one inserted.
        if (!dbController.updateProduct(StringConstants.LOGIN, loginResponse)) {
            dbController.addProduct(StringConstants.LOGIN, loginResponse);
        }
        Constant.getInstance().setValue(loginResponse, StringConstants.LOGIN_MODEL);
        Constant.getInstance().setValue(true, StringConstants.IS_USER_LOGGED_IN);
        Constant.getInstance().setValue(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), StringConstants.LOGIN_DATE);
        // Saved after getBaseConfig may have called ApiClient.updateURLs, so it records the
        // address as it stands after that step, under both keys.
        Constant.getInstance().setValue(ApiClient.CURRENT_BASE, StringConstants.CURRENT_BASE_URL);
        Constant.getInstance().setValue(ApiClient.CURRENT_BASE, StringConstants.USER_BASEURL);
        Constant.getInstance().setValue(signInModel.getUrl_Short_Name(), StringConstants.USER_COMPANY_SHORT_URL);
        Constant.getInstance().setValue(signInModel.getSfCode(), StringConstants.USER_SFCODE);
        Constant.getInstance().setValue(signInModel.getDivisionCode(), StringConstants.USER_DIVCODE);
        Constant.getInstance().setValue(userName, StringConstants.USER_NAME_LABEL);
        // A missing SFType is stored as 1.
        Constant.getInstance().setValue(signInModel.getSFType() != null ? signInModel.getSFType() : 1, StringConstants.USER_TYPE);
        Constant.getInstance().setValue(signInModel.getProfile_Pic(), StringConstants.USER_PROFILE_URL);
        Constant.getInstance().setValue(signInModel.getQR_Pic(), StringConstants.QR_PIC_URL);
        // The password is kept only when the box is ticked; otherwise any saved one is removed.
        if (binding.checkbox.isChecked()) {
            Constant.getInstance().setValue(password, StringConstants.USER_PASS);
        } else {
            Constant.getInstance().removeValue(StringConstants.USER_PASS);
        }

        // These static codes are what requests elsewhere are built from, for example
        // getPopStockList and getAnswers; RSF_CODE starts out as the user's own sfCode.
        Constant.SF_CODE = signInModel.getSfCode();
        Constant.RSF_CODE = signInModel.getSfCode();
        Constant.DIVISION_CODE = signInModel.getDivisionCode();
        Constant.DESIG = signInModel.getDesigCode();
        // The state code and currency symbol keep their previous values when the answer lacks
        // them.
        if (signInModel.getStateCode() != null) {
            Constant.STATE_CODE = signInModel.getStateCode();
        }
        if (signInModel.getCurrency_symbol() != null) {
            Constant.CURRENCY_SYMBOL = signInModel.getCurrency_symbol();
        }
        Constant.getInstance().isFirstTimeSynAll = isFirstTime;
        // The setup is otherwise fetched only when the app starts signed in.
        SanSalesApplication.getApplication().getSetUp();

        // isFirstTime and isSecondTime are always opposites; finish removes the sign-in screen, so
        // back does not return to it.
        Intent intent = new Intent(SignInActivity.this, CheckInActivity.class);
        intent.putExtra("isFirstTime", isFirstTime);
        intent.putExtra("isSecondTime", !isFirstTime);
        startActivity(intent);
        finish();
    }
}
