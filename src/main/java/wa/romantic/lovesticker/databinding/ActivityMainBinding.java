/*
 * Binds the views of the activity_main layout. bind finds the required children by id, reuses the
 * root itself for the field named main, and throws on the first child it cannot find; inflate
 * creates the layout and hands its root to bind. Every public field is non-null once a binding
 * exists.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wa.romantic.lovesticker.R;

/**
 * Binding for activity_main: the banner frame, the category list and the drawer icon, with main
 * being the root itself.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same view as main; a root of any other type fails the cast in bind with ClassCastException
   * before the later lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView mainCat;

  @NonNull
  public final ImageView openDrawerIcon;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAds,
      @NonNull ConstraintLayout main, @NonNull RecyclerView mainCat,
      @NonNull ImageView openDrawerIcon) {
    this.rootView = rootView;
    this.frAds = frAds;
    this.main = main;
    this.mainCat = mainCat;
    this.openDrawerIcon = openDrawerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // inflate with attachToRoot true would return the parent, not the layout root, so the root is
    // added here and bind still gets it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Trace: with fr_ads present but mainCat absent, id is R.id.mainCat at the break, so
    // openDrawerIcon is not searched and the message names mainCat.
    missingId: {
      id = R.id.fr_ads;
      // Searches the views below the root, so each child may sit at any depth; null means no view
      // with the id exists there.
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      // The root carries the main id itself, so it is cast, not searched. main and getRoot()
      // are the same view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mainCat;
      RecyclerView mainCat = ViewBindings.findChildViewById(rootView, id);
      if (mainCat == null) {
        break missingId;
      }

      id = R.id.open_drawer_icon;
      ImageView openDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (openDrawerIcon == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, frAds, main, mainCat,
          openDrawerIcon);
    }
    // getResourceName gives the package:type/name form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
