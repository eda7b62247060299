/*
 * Binds the onboarding full-screen layout, keeping typed references to its nine named children
 * plus the root so callers avoid repeated lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_onboarding_full_scr and pass it to bind. bind resolves each child by id in a
 * fixed order and only then calls the private constructor. The includeShimmer region is wrapped in
 * its own LoadingNativeFreeSizeBinding rather than exposed as a bare view. All references are
 * final and set once, so a binding stays tied to the tree it was bound to.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.control.databinding.LoadingNativeFreeSizeBinding;

import wa.romantic.lovesticker.R;

public final class FragmentOnboardingFullScrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomL;

  @NonNull
  public final TextView btnNextStep;

  @NonNull
  public final ConstraintLayout dataLyt;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final AppCompatImageView imageOnboarding;

  @NonNull
  public final ImageView imvCloseAd;

  @NonNull
  public final LoadingNativeFreeSizeBinding includeShimmer;

  @NonNull
  public final AppCompatTextView tvHelpDescription1;

  @NonNull
  public final AppCompatTextView tvHelpDescription2;

  private FragmentOnboardingFullScrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomL, @NonNull TextView btnNextStep,
      @NonNull ConstraintLayout dataLyt, @NonNull FrameLayout flAdNative,
      @NonNull AppCompatImageView imageOnboarding, @NonNull ImageView imvCloseAd,
      @NonNull LoadingNativeFreeSizeBinding includeShimmer,
      @NonNull AppCompatTextView tvHelpDescription1,
      @NonNull AppCompatTextView tvHelpDescription2) {
    this.rootView = rootView;
    this.bottomL = bottomL;
    this.btnNextStep = btnNextStep;
    this.dataLyt = dataLyt;
    this.flAdNative = flAdNative;
    this.imageOnboarding = imageOnboarding;
    this.imvCloseAd = imvCloseAd;
    this.includeShimmer = includeShimmer;
    this.tvHelpDescription1 = tvHelpDescription1;
    this.tvHelpDescription2 = tvHelpDescription2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFullScrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFullScrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters and bind
    // always receives the layout root rather than the parent. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_full_scr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFullScrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup first stores its id, so after a break id names exactly the view that was not
    // found. Checks run in declaration order: if btn_next_step and data_lyt are both absent, the
    // error names btn_next_step.
    missingId: {
      id = R.id.bottomL;
      // findChildViewById searches the descendants of rootView. Its result is cast to the
      // variable's type at this assignment, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      ConstraintLayout bottomL = ViewBindings.findChildViewById(rootView, id);
      if (bottomL == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      TextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.data_lyt;
      ConstraintLayout dataLyt = ViewBindings.findChildViewById(rootView, id);
      if (dataLyt == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.image_onboarding;
      AppCompatImageView imageOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imageOnboarding == null) {
        break missingId;
      }

      id = R.id.imv_close_ad;
      ImageView imvCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseAd == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // Fetched as a plain View because the include's root is handed to the nested binding, which
      // does its own lookups inside it.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      LoadingNativeFreeSizeBinding binding_includeShimmer = LoadingNativeFreeSizeBinding.bind(includeShimmer);

      id = R.id.tv_help_description1;
      AppCompatTextView tvHelpDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_help_description2;
      AppCompatTextView tvHelpDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a layout whose
      // top element is another class throws ClassCastException here.
      return new FragmentOnboardingFullScrBinding((ConstraintLayout) rootView, bottomL, btnNextStep,
          dataLyt, flAdNative, imageOnboarding, imvCloseAd, binding_includeShimmer,
          tvHelpDescription1, tvHelpDescription2);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message; for example, it ends in id/imv_close_ad when that image is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
