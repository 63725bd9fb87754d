/*
 * Holds typed references to the login layout's root FrameLayout and its seven child views, so
 * callers avoid repeated lookups. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds each child by id and builds the instance through the private constructor, and
 * it can also be called directly on a view that is already inflated.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextInputEditText;
import com.velvadex.android.ui.widget.TextView;

import io.branch.referral.R;

public final class FragmentLoginOldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Button login;

  @NonNull
  public final ProgressBar loginIndicator;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  private FragmentLoginOldBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout,
      @NonNull TextView forgotPassword, @NonNull Button login, @NonNull ProgressBar loginIndicator,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.email = email;
    this.emailLayout = emailLayout;
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.loginIndicator = loginIndicator;
    this.password = password;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, while the parent can still supply layout params.
    View root = inflater.inflate(com.velvadex.android.R.layout.fragment_login_old, parent, false);
    // Attaching is done by hand; with attachToParent true and a null parent, this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginOldBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently being looked up, so that when the block is left early
    // the error names exactly the absent view.
    int id;
    // Each lookup breaks out of this block on null, and only when all seven are found does the
    // return inside it run; reaching the code after the block therefore always means a missing
    // view.
    missingId: {
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, R.id.email);
      if (email == null) {
        break missingId;
      }

      id = com.velvadex.android.R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView,
          com.velvadex.android.R.id.emailLayout);
      if (emailLayout == null) {
        break missingId;
      }

      id = com.velvadex.android.R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView,
          com.velvadex.android.R.id.forgot_password);
      if (forgotPassword == null) {
        break missingId;
      }

      id = com.velvadex.android.R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, com.velvadex.android.R.id.login);
      if (login == null) {
        break missingId;
      }

      id = com.velvadex.android.R.id.login_indicator;
      ProgressBar loginIndicator = ViewBindings.findChildViewById(rootView,
          com.velvadex.android.R.id.login_indicator);
      if (loginIndicator == null) {
        break missingId;
      }

      id = com.velvadex.android.R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView,
          com.velvadex.android.R.id.password);
      if (password == null) {
        break missingId;
      }

      id = com.velvadex.android.R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView,
          com.velvadex.android.R.id.passwordLayout);
      if (passwordLayout == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout; any other view type throws
      // ClassCastException even after every child was found.
      return new FragmentLoginOldBinding((FrameLayout) rootView, email, emailLayout, forgotPassword,
          login, loginIndicator, password, passwordLayout);
    }
    // Turns the numeric id into its resource name, for example one ending in id/password, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
