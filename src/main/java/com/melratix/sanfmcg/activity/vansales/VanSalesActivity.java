/*
 * Builds the van sales menu: it labels the cards, hides the top-up and transfer cards by setup
 * value and wires each card to a screen. Loading, top-up, unloading and transfer are all started
 * for a result under one request code, so a single check in onActivityResult closes this menu when
 * any of them asks to return home. The invoice and payment cards share one listener and are
 * started without a result, so that screen cannot close this menu.
 */
package com.melratix.sanfmcg.activity.vansales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SecondaryOrderActivity;
import com.melratix.sanfmcg.databinding.ActivityVanSalesBinding;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.StringConstants;
import com.melratix.sanfmcg.sqlite.DBController;

/**
 * The van sales menu opened from the home card "VAN SALES" (Van_Sales_ND 1). Loading and top-up
 * load the van from a distributor (VanStockLoadingActivity, vanSalesUnload 0), unloading returns
 * the van's stock (vanSalesUnload 1), transfer moves stock to another van, the invoice card takes
 * orders from the van's stock (SecondaryOrderActivity with vanSalesOrder 1) and the payment card
 * opens that screen too, whose payment tile collects the picked retailer's van bills
 * (PaymentActivity, orderType "VanOrder"). Top-up and transfer are shown only when their setup
 * flags are 1.
 */
public class VanSalesActivity extends AppCompatActivity {
    /**
     * Shared by all four stock screens; onActivityResult does not tell them apart.
     */
    private static final int REQUEST_VAN_STOCK = 1;

    ActivityVanSalesBinding binding;
    DBController dbController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVanSalesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The setup values for card visibility and the order extras are read through this
        // controller, so it must exist before them.
        dbController = new DBController(SanSalesApplication.getApplication());

        binding.tvStockLoading.setText(getString(R.string.stock_loading));
        binding.tvStockUnloading.setText(getString(R.string.stock_unloading));
        binding.tvStockTransfer.setText(getString(R.string.stock_transfer));
        binding.tvVanSalesInvoice.setText(getString(R.string.van_sales_invoice));

        // Any setup value other than 1 hides the card, and a hidden card takes no taps.
        binding.cvVanStockTopup.setVisibility(Constant.getInstance().getSetup(StringConstants.VAN_STK_TOPUP_ND, 0, dbController) == 1 ? View.VISIBLE : View.GONE);
        binding.cvStockTransfer.setVisibility(Constant.getInstance().getSetup(StringConstants.VAN_STK_TRANSFER_ND, 0, dbController) == 1 ? View.VISIBLE : View.GONE);

        binding.cvStockLoading.setOnClickListener(v -> openStockEntry(0));
        // Top-up opens the same screen with the same extra as loading, so the two cannot be told
        // apart there.
        binding.cvVanStockTopup.setOnClickListener(v -> openStockEntry(0));
        binding.cvStockUnloading.setOnClickListener(v -> openStockEntry(1));

        binding.cvStockTransfer.setOnClickListener(v ->
                startActivityForResult(new Intent(VanSalesActivity.this, VanStockTransferActivity.class), REQUEST_VAN_STOCK));

        View.OnClickListener openVanOrder = v -> {
            Intent intent = new Intent(VanSalesActivity.this, SecondaryOrderActivity.class);
            intent.putExtra("title", getString(R.string.van_sales_invoice).toUpperCase());
            intent.putExtra("vanSalesOrder", 1);
            // The setup is read again at each tap, not once at creation.
            intent.putExtra("stockBasedOrder", Constant.getInstance().getSetup("stockBasedOrder", 0, dbController));
            startActivity(intent);
        };
        binding.cvVanSalesInvoice.setOnClickListener(openVanOrder);

        // Van bills are settled from the picked retailer's payment tile on the van order screen.
        binding.cvVanPayment.setOnClickListener(openVanOrder);
    }

    /**
     * vanSalesUnload 0 loads the van (also a top-up), 1 unloads it.
     */
    private void openStockEntry(int vanSalesUnload) {
        Intent intent = new Intent(VanSalesActivity.this, VanStockLoadingActivity.class);
        intent.putExtra("vanSalesUnload", vanSalesUnload);
        // Started for a result so the closeActivity reply reaches onActivityResult.
        startActivityForResult(intent, REQUEST_VAN_STOCK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The stock screens' home button answers closeActivity: back to the home screen as well.
        if (requestCode == REQUEST_VAN_STOCK && resultCode == RESULT_OK && data != null
                && data.getBooleanExtra("closeActivity", false)) {
            // A cancel, a null intent or a result without closeActivity leaves the menu open.
            finish();
        }
    }
}
