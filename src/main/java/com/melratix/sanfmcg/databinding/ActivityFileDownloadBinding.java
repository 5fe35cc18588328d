/*
 * Binds the views of the activity_file_download layout. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up the download list, the close container and the
 * close image by id and stores them in final fields beside the root. If any of the three is
 * absent, bind throws before an instance exists, so every field of a built binding holds a view.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityFileDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView DownloadList;

  @NonNull
  public final RelativeLayout RLClose;

  @NonNull
  public final ImageView buttonClose;

  private ActivityFileDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView DownloadList, @NonNull RelativeLayout RLClose,
      @NonNull ImageView buttonClose) {
    this.rootView = rootView;
    this.DownloadList = DownloadList;
    this.RLClose = RLClose;
    this.buttonClose = buttonClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, which bind needs. parent still supplies layout params. Attaching is done by addView
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileDownloadBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A break leaves id at the view that failed. For example, if DownloadList is found but
    // RL_Close is not, the message names RL_Close and buttonClose is never looked up.
    missingId: {
      id = R.id.DownloadList;
      ListView DownloadList = ViewBindings.findChildViewById(rootView, id);
      if (DownloadList == null) {
        break missingId;
      }

      id = R.id.RL_Close;
      RelativeLayout RLClose = ViewBindings.findChildViewById(rootView, id);
      if (RLClose == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      return new ActivityFileDownloadBinding((RelativeLayout) rootView, DownloadList, RLClose,
          buttonClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
