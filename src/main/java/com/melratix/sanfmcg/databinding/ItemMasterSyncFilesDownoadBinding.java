/*
 * Wraps the item_master_sync_files_downoad layout, a CardView whose descendants include three
 * image views, a progress bar, two relative layouts and three text views. The root card doubles as
 * the FDCardViewChild field. bind locates the other nine views by id in turn and constructs the
 * holder only when every one of them is present. A missing id ends the search with a
 * NullPointerException naming that id. getRoot returns the same card that FDCardViewChild holds.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemMasterSyncFilesDownoadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; bind assigns it from a cast of the root, not from a child lookup.
   */
  @NonNull
  public final CardView FDCardViewChild;

  @NonNull
  public final ImageView FDIVDownload;

  @NonNull
  public final ImageView FDIVMediaIcon;

  @NonNull
  public final ImageView FDIVSuccessStatus;

  /**
   * Typed as ProgressBar, so FD_PB_FileDownloadingStatus must be a ProgressBar or a subclass;
   * otherwise the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final ProgressBar FDPBFileDownloadingStatus;

  @NonNull
  public final RelativeLayout FDRLDownloadDetails;

  @NonNull
  public final RelativeLayout FDRLMediaDetails;

  @NonNull
  public final TextView FDTVFileName;

  @NonNull
  public final TextView FDTVFileSize;

  @NonNull
  public final TextView FDTVFileStatus;

  private ItemMasterSyncFilesDownoadBinding(@NonNull CardView rootView,
      @NonNull CardView FDCardViewChild, @NonNull ImageView FDIVDownload,
      @NonNull ImageView FDIVMediaIcon, @NonNull ImageView FDIVSuccessStatus,
      @NonNull ProgressBar FDPBFileDownloadingStatus,
      @NonNull RelativeLayout FDRLDownloadDetails, @NonNull RelativeLayout FDRLMediaDetails,
      @NonNull TextView FDTVFileName, @NonNull TextView FDTVFileSize,
      @NonNull TextView FDTVFileStatus) {
    this.rootView = rootView;
    this.FDCardViewChild = FDCardViewChild;
    this.FDIVDownload = FDIVDownload;
    this.FDIVMediaIcon = FDIVMediaIcon;
    this.FDIVSuccessStatus = FDIVSuccessStatus;
    this.FDPBFileDownloadingStatus = FDPBFileDownloadingStatus;
    this.FDRLDownloadDetails = FDRLDownloadDetails;
    this.FDRLMediaDetails = FDRLMediaDetails;
    this.FDTVFileName = FDTVFileName;
    this.FDTVFileSize = FDTVFileSize;
    this.FDTVFileStatus = FDTVFileStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterSyncFilesDownoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, which then gains the card as its last
   * child through addView.
   */
  @NonNull
  public static ItemMasterSyncFilesDownoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the card itself. With true it would return the
    // parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.item_master_sync_files_downoad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterSyncFilesDownoadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    CardView fDCardViewChild = (CardView) rootView;

    // The root cast above happens before any lookup, so a root that is not a CardView fails with
    // ClassCastException even when all the child ids exist.
    int id;
    missingId: {
      // The order matches the constructor arguments. If both FD_IV_Download and FD_TV_FileName
      // were missing, the error names FD_IV_Download.
      id = R.id.FD_IV_Download;
      ImageView FDIVDownload = ViewBindings.findChildViewById(rootView, id);
      if (FDIVDownload == null) {
        break missingId;
      }

      id = R.id.FD_IV_MediaIcon;
      ImageView FDIVMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (FDIVMediaIcon == null) {
        break missingId;
      }

      id = R.id.FD_IV_Success_Status;
      ImageView FDIVSuccessStatus = ViewBindings.findChildViewById(rootView, id);
      if (FDIVSuccessStatus == null) {
        break missingId;
      }

      id = R.id.FD_PB_FileDownloadingStatus;
      ProgressBar FDPBFileDownloadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (FDPBFileDownloadingStatus == null) {
        break missingId;
      }

      id = R.id.FD_RL_DownloadDetails;
      RelativeLayout FDRLDownloadDetails = ViewBindings.findChildViewById(rootView, id);
      if (FDRLDownloadDetails == null) {
        break missingId;
      }

      id = R.id.FD_RL_MediaDetails;
      RelativeLayout FDRLMediaDetails = ViewBindings.findChildViewById(rootView, id);
      if (FDRLMediaDetails == null) {
        break missingId;
      }

      id = R.id.FD_TV_FileName;
      TextView FDTVFileName = ViewBindings.findChildViewById(rootView, id);
      if (FDTVFileName == null) {
        break missingId;
      }

      id = R.id.FD_TV_FileSize;
      TextView FDTVFileSize = ViewBindings.findChildViewById(rootView, id);
      if (FDTVFileSize == null) {
        break missingId;
      }

      id = R.id.FD_TV_FileStatus;
      TextView FDTVFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (FDTVFileStatus == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same card that was passed as fDCardViewChild, so
      // the root and FDCardViewChild refer to one object.
      return new ItemMasterSyncFilesDownoadBinding((CardView) rootView, fDCardViewChild,
          FDIVDownload, FDIVMediaIcon, FDIVSuccessStatus, FDPBFileDownloadingStatus,
          FDRLDownloadDetails, FDRLMediaDetails, FDTVFileName, FDTVFileSize, FDTVFileStatus);
    }
    // id is the last value assigned before the break, which is the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
