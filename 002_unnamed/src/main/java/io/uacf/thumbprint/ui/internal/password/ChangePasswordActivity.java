package io.uacf.thumbprint.ui.internal.password;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.uacf.thumbprint.ui.config.ui.UacfStyleProvider;
import io.uacf.thumbprint.ui.databinding.ActivityChangePasswordBinding;

/**
 * Hosts the change-password screen, styled by the SDK's default style provider; started by
 * EmailFlowSdk.showChangePasswordFlow. The screen closes it once the password is set.
 */
public final class ChangePasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChangePasswordBinding binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            PasswordFragment fragment = new PasswordFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("StyleProviderKey", UacfStyleProvider.defaultStyleProvider);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(binding.changePasswordRootLayout.getId(), fragment)
                    .commit();
        }
    }
}
