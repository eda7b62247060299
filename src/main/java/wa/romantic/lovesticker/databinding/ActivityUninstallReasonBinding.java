/*
 * Gives typed access to the views of the activity_uninstall_reason layout. The inflate overloads
 * build the tree and hand it to bind, which performs eighteen ID searches and fills main by
 * casting the root. It calls the private constructor only when every search has found its view;
 * otherwise it throws a NullPointerException naming the first absent ID in search order. The five
 * numbered option layouts and five numbered selection images are kept as separate fields, so code
 * that works on them by number has to pick each field by name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wa.romantic.lovesticker.R;

public final class ActivityUninstallReasonBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes this same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView homeButton;

  /**
   * First of five ImageViews numbered 1 to 5. The number is only part of the name, and nothing
   * here links each one to the option layout with the same number.
   */
  @NonNull
  public final ImageView ivSelectedIssue1;

  @NonNull
  public final ImageView ivSelectedIssue2;

  @NonNull
  public final ImageView ivSelectedIssue3;

  @NonNull
  public final ImageView ivSelectedIssue4;

  @NonNull
  public final ImageView ivSelectedIssue5;

  /**
   * Set by casting the root in bind rather than by a search, so it is the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * optionLayout1 to optionLayout5 are searched separately from optionsLayout, which is a distinct
   * ID and field.
   */
  @NonNull
  public final ConstraintLayout optionLayout1;

  @NonNull
  public final ConstraintLayout optionLayout2;

  @NonNull
  public final ConstraintLayout optionLayout3;

  @NonNull
  public final ConstraintLayout optionLayout4;

  @NonNull
  public final ConstraintLayout optionLayout5;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final TextView uninstall;

  /**
   * Twenty parameters in field order. bind passes them by position, so any new view must be added
   * to the fields, this list and that call together.
   */
  private ActivityUninstallReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ConstraintLayout buttonsLayout,
      @NonNull TextView cancel, @NonNull FrameLayout flAdNative, @NonNull ConstraintLayout header,
      @NonNull ImageView homeButton, @NonNull ImageView ivSelectedIssue1,
      @NonNull ImageView ivSelectedIssue2, @NonNull ImageView ivSelectedIssue3,
      @NonNull ImageView ivSelectedIssue4, @NonNull ImageView ivSelectedIssue5,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout optionLayout1,
      @NonNull ConstraintLayout optionLayout2, @NonNull ConstraintLayout optionLayout3,
      @NonNull ConstraintLayout optionLayout4, @NonNull ConstraintLayout optionLayout5,
      @NonNull ConstraintLayout optionsLayout, @NonNull TextView uninstall) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.buttonsLayout = buttonsLayout;
    this.cancel = cancel;
    this.flAdNative = flAdNative;
    this.header = header;
    this.homeButton = homeButton;
    this.ivSelectedIssue1 = ivSelectedIssue1;
    this.ivSelectedIssue2 = ivSelectedIssue2;
    this.ivSelectedIssue3 = ivSelectedIssue3;
    this.ivSelectedIssue4 = ivSelectedIssue4;
    this.ivSelectedIssue5 = ivSelectedIssue5;
    this.main = main;
    this.optionLayout1 = optionLayout1;
    this.optionLayout2 = optionLayout2;
    this.optionLayout3 = optionLayout3;
    this.optionLayout4 = optionLayout4;
    this.optionLayout5 = optionLayout5;
    this.optionsLayout = optionsLayout;
    this.uninstall = uninstall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUninstallReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUninstallReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, if given, only supplies layout parameters, and
    // addView below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_uninstall_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUninstallReasonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A null result breaks out of this labelled block and leaves id set to the ID that failed. For
    // example, if ivSelectedIssue3 and uninstall are both absent, the search stops at
    // ivSelectedIssue3 and that ID is reported.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.homeButton;
      ImageView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.ivSelectedIssue1;
      ImageView ivSelectedIssue1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIssue1 == null) {
        break missingId;
      }

      id = R.id.ivSelectedIssue2;
      ImageView ivSelectedIssue2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIssue2 == null) {
        break missingId;
      }

      id = R.id.ivSelectedIssue3;
      ImageView ivSelectedIssue3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIssue3 == null) {
        break missingId;
      }

      id = R.id.ivSelectedIssue4;
      ImageView ivSelectedIssue4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIssue4 == null) {
        break missingId;
      }

      id = R.id.ivSelectedIssue5;
      ImageView ivSelectedIssue5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIssue5 == null) {
        break missingId;
      }

      // The root is cast instead of searched for. A root of another class throws
      // ClassCastException here, after ivSelectedIssue5 is found and before optionLayout1 is
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.optionLayout1;
      ConstraintLayout optionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout1 == null) {
        break missingId;
      }

      id = R.id.optionLayout2;
      ConstraintLayout optionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout2 == null) {
        break missingId;
      }

      id = R.id.optionLayout3;
      ConstraintLayout optionLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout3 == null) {
        break missingId;
      }

      id = R.id.optionLayout4;
      ConstraintLayout optionLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout4 == null) {
        break missingId;
      }

      id = R.id.optionLayout5;
      ConstraintLayout optionLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout5 == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.uninstall;
      TextView uninstall = ViewBindings.findChildViewById(rootView, id);
      if (uninstall == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters. Neighbours of the same type, such as
      // the numbered ImageViews, would still compile if swapped and would bind the wrong views.
      return new ActivityUninstallReasonBinding((ConstraintLayout) rootView, backArrow,
          buttonsLayout, cancel, flAdNative, header, homeButton, ivSelectedIssue1, ivSelectedIssue2,
          ivSelectedIssue3, ivSelectedIssue4, ivSelectedIssue5, main, optionLayout1, optionLayout2,
          optionLayout3, optionLayout4, optionLayout5, optionsLayout, uninstall);
    }
    // Converts the numeric ID of the failed search into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
