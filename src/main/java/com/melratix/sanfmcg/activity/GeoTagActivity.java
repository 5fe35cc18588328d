/*
 * Hosts the geo-tagging screen. onCreate inflates the layout, sets up the toolbar and adds a
 * single GeoTaggingFragment, and both ways out finish with RESULT_OK and a "loadList" flag for the
 * caller. getSyncDetails is a public entry point: it fetches data for a SyncModel through the API
 * client and stores the raw response text. That text goes either to the DBController table the
 * model names or to the Constant singleton. The dbController field is shared between initViews and
 * that network callback, and the progress dialog shown before the request is closed in both
 * callback paths.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melratix.sanfmcg.BuildConfig;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SyncModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.geotagging.GeoTaggingFragment;
import com.melratix.sanfmcg.utils.ProgressDialog;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeoTagActivity extends BaseActivity {
    /**
     * Created in initViews and created again in the sync callback if it is still null there.
     */
    DBController dbController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_tag);
        initViews();
    }

    private void initViews() {
        ImageButton ibmenu = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton ibHome = findViewById(R.id.ib_home);
        tvTitle.setText("Geo Tagging");
        // With home hidden, the back-arrow menu button and the system back are the only exits.
        ibHome.setVisibility(View.GONE);
        ibmenu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        dbController = new DBController(this);

        Intent intent = getIntent();
        if (intent.hasExtra("isHideToolbar")) {
            intent.getBooleanExtra("isHideToolbar", false);
        }

        // The toolbar arrow reports loadList false, while the system back in onBackPressed reports
        // true, so the caller can tell the two exits apart.
        ibmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("loadList", false);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // After recreation the FragmentManager restores the fragment under this tag, so checking
        // it first stops a second copy from being added to fl_container.
        if (getSupportFragmentManager().findFragmentByTag("Geo_Tag_fragment") == null) {
            loadFragment(GeoTaggingFragment.newInstance(1, 2));
        }
    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tag here must match the one looked up in initViews.
        fragmentTransaction.add(R.id.fl_container, fragment, "Geo_Tag_fragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * It does not call super, so the fragment back stack is not popped; back always finishes the
     * activity with loadList true.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("loadList", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * When isShowProgressBar is true the keyboard is hidden and a progress dialog shown; each
     * callback path cancels it under the same flag.
     */
    public void getSyncDetails(SyncModel syncModel, boolean isShowProgressBar, String sfCode) {

        if (isShowProgressBar) {
            Constant.hideKeyboard(this);
            ProgressDialog.show(this);
        }

        // HQ syncs query for the caller's sfCode, while other syncs use Constant.SF_CODE;
        // Constant.SF_CODE is still sent as its own argument. It is final so the callback can read
        // it.
        final String finalSfCode = syncModel.isHQSync() ? sfCode : Constant.SF_CODE;

        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = api.getSyncDetails(
                syncModel.getInputValue(),
                syncModel.getAxn(),
                Constant.DIVISION_CODE,
                Constant.SF_CODE,
                finalSfCode,
                Constant.STATE_CODE,
                Constant.DESIG,
                BuildConfig.VERSION_NAME);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (isShowProgressBar) {
                        // Closed first so the dialog goes away even when reading or storing the
                        // body throws.
                        ProgressDialog.cancel();
                    }
                    ResponseBody response1 = response.body();
                    // A null body makes this call throw, and the outer catch then shows the
                    // "Exception 2" toast.
                    String str = response1.string();
                    if (str != null) {
                        try {
                            if (dbController == null) {
                                dbController = new DBController(GeoTagActivity.this);
                            }
                            // For HQ syncs the table name is prefixed with finalSfCode, e.g. code
                            // "MR10" and table "Route" give "MR10Route", so each code keeps its
                            // own entry.
                            String tableName = "";
                            if (!syncModel.isHQSync()) {
                                tableName = syncModel.getTableName();
                            } else {
                                tableName = finalSfCode + syncModel.getTableName();
                            }
                            if (!syncModel.isLoadFromSharedPreference()) {
                                // updateProduct is tried first; addProduct runs only when it
                                // returns false.
                                boolean isAdded = dbController.updateProduct(tableName, str);
                                if (!isAdded) {
                                    dbController.addProduct(tableName, str);
                                }
                            } else {
                                // Here the text goes to the Constant singleton under the table
                                // name instead of the database.
                                Constant.getInstance().setValue(str, tableName);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(GeoTagActivity.this, "Exception : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(GeoTagActivity.this, "Response null", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(GeoTagActivity.this, "Exception 2 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the message is logged and a short toast shown; nothing is stored.
                call.cancel();
                if (isShowProgressBar) {
                    ProgressDialog.cancel();
                }
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(GeoTagActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
