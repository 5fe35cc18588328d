/*
 * Inflates the claim-gift screen and routes both cards to the same SalesSlab screen; the two
 * differ only in the claim_select extra.
 */
package com.melratix.sanfmcg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melratix.sanfmcg.activity.claim.SalesSlab;
import com.melratix.sanfmcg.databinding.FragmentClaimGiftBinding;

/**
 * Drawer "Claim Gift": two cards that open SalesSlab as a product-billed claim or as a sales-slab
 * claim (extra "claim_select").
 */
public class ClaimGiftFragment extends Fragment {
    FragmentClaimGiftBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentClaimGiftBinding.inflate(inflater, container, false);

        binding.cvProductBilled.setOnClickListener(v -> openClaim("product"));
        binding.cvSalesSlab.setOnClickListener(v -> openClaim("slab"));

        return binding.getRoot();
    }

    /**
     * claimSelect is passed as is: the product card sends "product" and the slab card sends
     * "slab". SalesSlab gets no other extra from here.
     */
    private void openClaim(String claimSelect) {
        Intent intent = new Intent(requireActivity(), SalesSlab.class);
        intent.putExtra("claim_select", claimSelect);
        startActivity(intent);
    }
}
