/*
 * Shows the stored user name and, on Save, checks the three password fields in order before
 * sending the change through CommonViewModel. The first failed check stops the flow with a toast.
 * On a successful answer it updates a remembered password, clears the fields and confirms; on any
 * other answer it shows the server's msg.
 */
package com.melratix.sanfmcg.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.databinding.FragmentMyProfileBinding;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.StringConstants;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Drawer "My Profile": shows the signed-in user name and changes the password. The three password
 * fields must be filled and the new one typed twice alike; the server checks the old one and
 * answers {"success":..,"msg":..} to save/changepassword.
 */
public class MyProfileFragment extends Fragment {
    FragmentMyProfileBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyProfileBinding.inflate(inflater, container, false);

        binding.tvUserName.setText(Constant.getInstance().getValue(StringConstants.USER_NAME_LABEL, ""));
        binding.btnSave.setOnClickListener(v -> changePassword());

        return binding.getRoot();
    }

    /**
     * Fields are trimmed, so input of only spaces counts as empty and surrounding spaces never
     * reach the server. The confirm field is compared only with the new password, and a new
     * password equal to the old one is not rejected here.
     */
    private void changePassword() {
        String oldPassword = binding.etOldPassword.getText().toString().trim();
        String newPassword = binding.etNewPassword.getText().toString().trim();
        String confirmPassword = binding.etConfirmPassword.getText().toString().trim();

        if (oldPassword.equals("")) {
            Toast.makeText(requireContext(), "Please enter old password", Toast.LENGTH_SHORT).show();
        } else if (newPassword.equals("")) {
            Toast.makeText(requireContext(), "Please enter new password", Toast.LENGTH_SHORT).show();
        } else if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(requireContext(), "New password and confirm password do not match", Toast.LENGTH_SHORT).show();
        } else if (!Constant.isNetworkAvailable(requireContext())) {
            Toast.makeText(requireContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
        } else {
            JsonObject data = new JsonObject();
            // sfCode comes from Constant.SF_CODE, the same value passed as the last getData
            // argument.
            data.addProperty("sfCode", Constant.SF_CODE);
            data.addProperty("oldPassword", oldPassword);
            data.addProperty("newPassword", newPassword);

            Map<String, Object> params = new HashMap<>();
            params.put("axn", "save/changepassword");

            // The view model is scoped to this fragment, so repeated Save taps get the same
            // instance. Observing with the view lifecycle owner stops delivery once the view is
            // destroyed.
            CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
            commonViewModel.init();
            commonViewModel.getData(Constant.toRequestBody(data), params, Constant.SF_CODE).observe(getViewLifecycleOwner(), responseBody -> {
                // A null body ends the handling with no toast.
                if (responseBody == null) {
                    return;
                }
                try {
                    // A ResponseBody can be read only once, and string() consumes it here.
                    JSONObject response = new JSONObject(responseBody.string());
                    // optBoolean yields false when success is missing or is not a boolean, so such
                    // answers take the error branch.
                    if (response.optBoolean("success")) {
                        // A remembered password would fill the next sign-in with the old one.
                        if (!Constant.getInstance().getValue(StringConstants.USER_PASS, "").equals("")) {
                            // setValue takes the value first and the key second.
                            Constant.getInstance().setValue(newPassword, StringConstants.USER_PASS);
                        }
                        binding.etOldPassword.setText("");
                        binding.etNewPassword.setText("");
                        binding.etConfirmPassword.setText("");
                        Toast.makeText(requireContext(), "Password changed successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        // When the answer has no msg field, the fallback text is shown.
                        Toast.makeText(requireContext(), response.optString("msg", "Something went wrong"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Failures in reading or parsing are only logged, and the user sees no
                    // message.
                    e.printStackTrace();
                }
            });
        }
    }
}
