/*
 * Binds the exit bottom sheet layout to typed fields. inflate creates the view tree and passes its
 * root to bind. bind looks up btn_exit, btn_next_step and flAdNative in that order. A binding is
 * built only when all three are present; otherwise bind throws with the first missing ID, so
 * callers can use every field without null checks.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wa.romantic.lovesticker.R;

/**
 * Binding for bottom_sheet_layout_exit: the exit and stay buttons and the native ad frame.
 */
public final class BottomSheetLayoutExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnNextStep;

  @NonNull
  public final FrameLayout flAdNative;

  /**
   * Called only from bind, once all three lookups have returned non-null views.
   */
  private BottomSheetLayoutExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExit, @NonNull TextView btnNextStep, @NonNull FrameLayout flAdNative) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNextStep = btnNextStep;
    this.flAdNative = flAdNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root is neither attached nor given a
   * container's layout params.
   */
  @NonNull
  public static BottomSheetLayoutExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, because attachToRoot was false and
    // LayoutInflater then returns the layout's own root.
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutExitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if btn_exit is found and btn_next_step is not, id is R.id.btn_next_step after
    // the break and flAdNative is never looked up.
    missingId: {
      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      TextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new BottomSheetLayoutExitBinding((ConstraintLayout) rootView, btnExit, btnNextStep,
          flAdNative);
    }
    // getResourceName gives the package:type/name form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown on purpose, not by dereferencing a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
