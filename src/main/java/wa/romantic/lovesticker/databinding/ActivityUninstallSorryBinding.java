/*
 * Gives typed access to the views of the activity_uninstall_sorry layout, so callers need no
 * findViewById calls or casts. A caller either inflates the layout through inflate, which ends in
 * bind, or passes a view that is already inflated straight to bind. bind checks every required
 * child before it builds anything. A returned binding therefore never holds a null field, and a
 * layout lacking any of the seven IDs fails at once with that ID named.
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

/**
 * Typed references to the views of the activity_uninstall_sorry layout. Seven children are found
 * by ID; the root is the ConstraintLayout main.
 */
public final class ActivityUninstallSorryBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView dontUninstallYet;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final TextView getAgain;

  @NonNull
  public final TextView getAgain1;

  @NonNull
  public final TextView reScan;

  @NonNull
  public final TextView stillWantToUninstallButton;

  /**
   * Private, so instances come only out of bind, after every view has been found.
   */
  private ActivityUninstallSorryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull TextView dontUninstallYet,
      @NonNull FrameLayout flAdNative, @NonNull TextView getAgain, @NonNull TextView getAgain1,
      @NonNull TextView reScan, @NonNull TextView stillWantToUninstallButton) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.dontUninstallYet = dontUninstallYet;
    this.flAdNative = flAdNative;
    this.getAgain = getAgain;
    this.getAgain1 = getAgain1;
    this.reScan = reScan;
    this.stillWantToUninstallButton = stillWantToUninstallButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityUninstallSorryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUninstallSorryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent rather than the layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_uninstall_sorry, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUninstallSorryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so when several views are absent the message names only the
    // earliest: a layout missing both getAgain and reScan reports getAgain.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.dontUninstallYet;
      TextView dontUninstallYet = ViewBindings.findChildViewById(rootView, id);
      if (dontUninstallYet == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.getAgain;
      TextView getAgain = ViewBindings.findChildViewById(rootView, id);
      if (getAgain == null) {
        break missingId;
      }

      id = R.id.getAgain1;
      TextView getAgain1 = ViewBindings.findChildViewById(rootView, id);
      if (getAgain1 == null) {
        break missingId;
      }

      id = R.id.reScan;
      TextView reScan = ViewBindings.findChildViewById(rootView, id);
      if (reScan == null) {
        break missingId;
      }

      id = R.id.stillWantToUninstallButton;
      TextView stillWantToUninstallButton = ViewBindings.findChildViewById(rootView, id);
      if (stillWantToUninstallButton == null) {
        break missingId;
      }

      return new ActivityUninstallSorryBinding((ConstraintLayout) rootView, backArrow,
          dontUninstallYet, flAdNative, getAgain, getAgain1, reScan, stillWantToUninstallButton);
    }
    // Reached only by a break, so id holds the ID that was not found; for example
    // R.id.dontUninstallYet when backArrow was found but dontUninstallYet was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
