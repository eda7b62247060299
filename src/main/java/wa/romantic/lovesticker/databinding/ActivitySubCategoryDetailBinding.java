/*
 * Collects typed references to the views of the activity_sub_category_detail layout, the largest
 * of these bindings with nineteen public fields. Either inflate overload builds the tree and
 * passes it to bind. bind runs eighteen ID searches, uses the root for main, and calls the private
 * constructor only after all of them succeed. Because the checks run in one fixed order, only the
 * first absent view is ever reported, even if several are missing.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wa.romantic.lovesticker.R;

public final class ActivitySubCategoryDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes this same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout, not a Button, so a click listener or visibility change set on it applies to
   * the whole container.
   */
  @NonNull
  public final LinearLayout alreadyAdded;

  @NonNull
  public final TextView author;

  /**
   * btnAddToWhatsapp and btnDownload are LinearLayouts too, despite the btn prefix, so code
   * expecting a Button must not cast them.
   */
  @NonNull
  public final LinearLayout btnAddToWhatsapp;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivWhatsapp;

  /**
   * Not searched for: bind casts the root into it, so it is always the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView openDrawerIcon;

  @NonNull
  public final TextView packName;

  @NonNull
  public final TextView packSize;

  @NonNull
  public final RecyclerView stickerList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final ImageView trayImage;

  @NonNull
  public final TextView tvAddWa;

  /**
   * Takes twenty arguments in field order. bind passes them by position, so adding a view means
   * changing the fields, this list and the call together.
   */
  private ActivitySubCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alreadyAdded, @NonNull TextView author,
      @NonNull LinearLayout btnAddToWhatsapp, @NonNull LinearLayout btnDownload,
      @NonNull ConstraintLayout buttonContainer, @NonNull ConstraintLayout clToolbar,
      @NonNull FrameLayout flAdNative, @NonNull FrameLayout frAds, @NonNull ImageView ivDownload,
      @NonNull ImageView ivWhatsapp, @NonNull ConstraintLayout main,
      @NonNull ImageView openDrawerIcon, @NonNull TextView packName, @NonNull TextView packSize,
      @NonNull RecyclerView stickerList, @NonNull TextView title, @NonNull TextView title1,
      @NonNull ImageView trayImage, @NonNull TextView tvAddWa) {
    this.rootView = rootView;
    this.alreadyAdded = alreadyAdded;
    this.author = author;
    this.btnAddToWhatsapp = btnAddToWhatsapp;
    this.btnDownload = btnDownload;
    this.buttonContainer = buttonContainer;
    this.clToolbar = clToolbar;
    this.flAdNative = flAdNative;
    this.frAds = frAds;
    this.ivDownload = ivDownload;
    this.ivWhatsapp = ivWhatsapp;
    this.main = main;
    this.openDrawerIcon = openDrawerIcon;
    this.packName = packName;
    this.packSize = packSize;
    this.stickerList = stickerList;
    this.title = title;
    this.title1 = title1;
    this.trayImage = trayImage;
    this.tvAddWa = tvAddWa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off inside the inflater. The parent only lends its layout parameters, and
    // addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_sub_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoryDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of this labelled block with id left at the ID that failed, so
    // the message after the block names it. Reaching the constructor call means all eighteen
    // searches found a view.
    missingId: {
      // The layout ID already_added differs in form from the field alreadyAdded; several other IDs
      // here also use snake case, such as fr_ads and tray_image.
      id = R.id.already_added;
      LinearLayout alreadyAdded = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAdded == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.btnAddToWhatsapp;
      LinearLayout btnAddToWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      // Taken from the root instead of searched for. The cast throws ClassCastException for a root
      // of another class, and it runs only after ivWhatsapp has been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.open_drawer_icon;
      ImageView openDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (openDrawerIcon == null) {
        break missingId;
      }

      id = R.id.pack_name;
      TextView packName = ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      id = R.id.pack_size;
      TextView packSize = ViewBindings.findChildViewById(rootView, id);
      if (packSize == null) {
        break missingId;
      }

      // Found as a RecyclerView; nothing here attaches an adapter or layout manager, so it shows
      // no items until callers supply them.
      id = R.id.sticker_list;
      RecyclerView stickerList = ViewBindings.findChildViewById(rootView, id);
      if (stickerList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tray_image;
      ImageView trayImage = ViewBindings.findChildViewById(rootView, id);
      if (trayImage == null) {
        break missingId;
      }

      id = R.id.tvAddWa;
      TextView tvAddWa = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWa == null) {
        break missingId;
      }

      // Arguments go in the constructor's order. Two of the same type in swapped places, such as
      // title and title1, would compile and bind the wrong views.
      return new ActivitySubCategoryDetailBinding((ConstraintLayout) rootView, alreadyAdded, author,
          btnAddToWhatsapp, btnDownload, buttonContainer, clToolbar, flAdNative, frAds, ivDownload,
          ivWhatsapp, main, openDrawerIcon, packName, packSize, stickerList, title, title1,
          trayImage, tvAddWa);
    }
    // Converts the numeric ID of the failed search to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
