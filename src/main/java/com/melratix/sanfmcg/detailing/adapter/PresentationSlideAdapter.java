/*
 * Binds each SlideModel to a full-screen slide, chosen by its file type: an image, a video
 * thumbnail with a play button, or a JPEG preview of a PDF with an enlarge button. After setting
 * the views, onBindViewHolder attaches listeners. The button plays or pauses video inline or opens
 * PDFImageViewerActivity, horizontal swipes stop playback and ask ProductDetailingActivity to show
 * the neighbouring slide or group, and a handle opens a preview sheet. Showing a slide inserts a
 * track row through DBController with a fresh code kept in Constant.SlideIdentityCode. The next
 * UpdateSlideTimeTrack call passes that code, so it must run before the code is replaced.
 */
package com.melratix.sanfmcg.detailing.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.melratix.sanfmcg.detailing.activity.ProductDetailingActivity.GetCurrentDateTime;
import static com.melratix.sanfmcg.detailing.utils.RandomCodeGenerator.GetRandomCode;
import static com.melratix.sanfmcg.singleton.Constant.SlideIdentityCode;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.detailing.activity.PDFImageViewerActivity;
import com.melratix.sanfmcg.detailing.activity.ProductDetailingActivity;
import com.melratix.sanfmcg.detailing.model.SlideModel;
import com.melratix.sanfmcg.detailing.utils.OnSwipeTouchListener;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.io.File;
import java.util.ArrayList;

/**
 * Besides binding views, the listeners of this adapter write DB track rows and the shared Constant
 * fields. They read the adapter-wide play flags and handle coordinates declared below, not
 * anything kept per holder.
 */
public class PresentationSlideAdapter extends RecyclerView.Adapter<PresentationSlideAdapter.MyViewHolder> {

    /*:: Swipe-Up Handle Position ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/
    float dX, dY;
    /**
     * Overwritten on every bind from the handle's getX and getY, and written back as its
     * translation when the slide is touched, so every holder restores the values of the most
     * recent bind.
     */
    private float initialX, initialY;

    /*:: Slide Media Player Declarations :::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/
    public MediaController mMediaPlayer;
    /**
     * These flags are adapter-wide, not per holder, so every bound slide shares one play state.
     * The play button is routed by its own slide's file type, not by IsVideoMode.
     */
    int Already_Playing = 0, IsVideoMode = 0, play_pause = 0, CurrentPos = 0;

    /* :: Slide Preview Data Objects ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::: */
    ArrayList<SlideModel> SlideDetailsArrayList;
    /**
     * Cast to ProductDetailingActivity in the touch and swipe listeners, so it must be that
     * activity or those casts throw ClassCastException.
     */
    public Activity Detailing;
    /**
     * Used for DBController, the Glide loads and starting the PDF viewer.
     */
    Context Context;

    /*:: DB Controller Object :::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/
    DBController DB;

    /**
     * Stores the list reference without copying, so getItemCount and every listener see later
     * changes to it.
     */
    public PresentationSlideAdapter(ArrayList<SlideModel> SlideDetailsArrayList, Activity detailing, Context context) {
        this.SlideDetailsArrayList = SlideDetailsArrayList;
        this.Detailing = detailing;
        this.Context = context;
        // One DBController serves all listeners; only the first-slide branch in onBindViewHolder
        // creates its own.
        DB = new DBController(Context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so the layout's params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_presentation_slide, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // Copy of the bound index that the swipe and completion listeners capture; they keep using
        // it until the holder is bound again.
        int position1 = position;

        /*:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*
        *::::::::::::: Slide Preview & Media Player Views ::::::::::::::::::::*
        *::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/

        SlideModel SlidePreviewModel = SlideDetailsArrayList.get(position);

        // Publishes the bound slide's group, name and index; the swipe handlers write the same
        // fields again from position1 before navigating.
        Constant.GroupID = SlideDetailsArrayList.get(position).getGroup_ID();
        Constant.GroupName = SlideDetailsArrayList.get(position).getGroup_Name();
        Constant.SlideFileName = SlideDetailsArrayList.get(position).getFile_Name();
        Constant.SlidePosition = position1;
        // Handle coordinates read before the item is touched, later written back as translation to
        // undo the upward slide animation.
        initialX = myViewHolder.upSlide.getX();
        initialY = myViewHolder.upSlide.getY();

        /*:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*
         *::::::::::: Slide Preview Individual Track Starts ::::::::::::::::::*
         *::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/

        if (Constant.SlidePosition == 0) {
            // Constant.SlidePosition was just set to position1, so this block runs when index 0 is
            // bound; this local DBController shadows the DB field inside it.
            DBController DB = new DBController(Context);
            String GroupRowID = DB.GetGroupRowID(SlideDetailsArrayList.get(position).getGroup_ID());
            // Only an image slide gets a track row at bind time; video and PDF slides create
            // theirs when their button is pressed. The slide number is passed as "0" here, while
            // the listeners pass one-based numbers.
            if (SlidePreviewModel.getFile_Type().equals("I")) {
                Constant.SlideIdentityCode = GetRandomCode();
                DB.CreateSlideTrack(GroupRowID, SlideDetailsArrayList.get(position).getGroup_ID(), SlideDetailsArrayList.get(position).getFile_Name(), "0", SlideDetailsArrayList.get(position).getLocal_Path(),
                        SlideDetailsArrayList.get(position).getFile_Type(), ProductDetailingActivity.GetCurrentDateTime(1), Constant.SlideIdentityCode, ProductDetailingActivity.GetCurrentDateTime(2));
            }
        }

        /*:: Slide Based On Type :::::::::::::::::::::::::::::::::::::::::::::*
         *::: I -> [Image] || V -> [Video] || .pdf -> [Document]  ::::::::::*
         *:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/
        switch (SlidePreviewModel.getFile_Type()) {
            // Image slide: only the image view stays visible and every video part is hidden.
            case "I":
                myViewHolder.Slide_Image_View.setVisibility(VISIBLE);
                myViewHolder.Slide_Video_View.setVisibility(GONE);
                myViewHolder.Slide_Thumbnail_ImageView.setVisibility(GONE);
                myViewHolder.Slide_Video_Play_ImageView.setVisibility(GONE);
                myViewHolder.Slide_Video_Controller_Frame.setVisibility(GONE);
                // The path is Local_Path followed directly by File_Name, so Local_Path must end
                // with a separator, e.g. "/slides/" + "p1.jpg" gives "/slides/p1.jpg".
                File slideFile = new File(SlidePreviewModel.getLocal_Path() + SlidePreviewModel.getFile_Name());
                // When the file is absent setImageBitmap is skipped and the view keeps whatever
                // bitmap or drawable it already had.
                if (slideFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(slideFile.getAbsolutePath());
                    myViewHolder.Slide_Image_View.setImageBitmap(bitmap);
                }
                break;

            // Video slide: shows the thumbnail and play button and resets IsVideoMode to 0; the
            // VideoView stays hidden until the play button is pressed.
            case "V":
                IsVideoMode = 0;
                myViewHolder.Slide_Image_View.setVisibility(GONE);
                myViewHolder.Slide_Video_View.setVisibility(GONE);
                myViewHolder.Slide_Thumbnail_ImageView.setVisibility(VISIBLE);
                myViewHolder.Slide_Video_Play_ImageView.setVisibility(VISIBLE);
                myViewHolder.Slide_Video_Controller_Frame.setVisibility(GONE);

                // The false argument turns off the controller's fast-forward and rewind buttons.
                mMediaPlayer = new MediaController(Detailing, false);
                myViewHolder.Slide_Video_View.setMediaController(mMediaPlayer);
                mMediaPlayer.setAnchorView(myViewHolder.Slide_Video_View);
                myViewHolder.Slide_Video_View.requestFocus();

                // MATCH_PARENT width with gravity TOP places the controller across the top of
                // Slide_Video_Controller_Frame.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.TOP;
                mMediaPlayer.setLayoutParams(params);

                ((ViewGroup) (mMediaPlayer.getParent())).removeView(mMediaPlayer);
                // The controller is first removed from its current parent, since Android refuses
                // to add a view that already has one; it then sits in the holder's own frame,
                // which stays GONE until playback starts.
                myViewHolder.Slide_Video_Controller_Frame.addView(mMediaPlayer);

                RequestOptions options = new RequestOptions();

                // Glide loads the local video file by path and shows a frame of it as the
                // thumbnail; the thumbnail request loads the same path again.
                Glide.with(Context).load(SlidePreviewModel.getLocal_Path() + SlidePreviewModel.getFile_Name())
                        .apply(options)
                        .thumbnail(Glide.with(Context).load(SlidePreviewModel.getLocal_Path() + SlidePreviewModel.getFile_Name()))
                        .into(myViewHolder.Slide_Thumbnail_ImageView);
                myViewHolder.Slide_Video_Play_ImageView.setImageResource(R.drawable.img_play_btn);

                break;
            // PDF slide: the image view shows a JPEG preview and the button shows an enlarge icon
            // that opens the viewer; IsVideoMode is set to 1.
            case ".pdf":
                IsVideoMode = 1;
                myViewHolder.Slide_Image_View.setVisibility(VISIBLE);
                myViewHolder.Slide_Video_View.setVisibility(GONE);
                myViewHolder.Slide_Thumbnail_ImageView.setVisibility(GONE);
                myViewHolder.Slide_Video_Play_ImageView.setVisibility(VISIBLE);
                myViewHolder.Slide_Video_Controller_Frame.setVisibility(GONE);
                myViewHolder.Slide_Video_Play_ImageView.setImageResource(R.drawable.icon_enlarge);

                // Derives the preview name by replacing ".pdf", e.g. "leaflet.pdf" becomes
                // "leaflet_0.jpg", and looks it up under getPDFPath rather than Local_Path.
                String Product_ThumbnailFile = SlidePreviewModel.getFile_Name().replace(".pdf", "_0.jpg");
                File PDFFile = new File(SlidePreviewModel.getPDFPath() + Product_ThumbnailFile);
                // If that JPEG does not exist nothing is loaded and the image view keeps its
                // previous content.
                if (PDFFile.exists()) {
                    RequestOptions options1 = new RequestOptions();
                    Glide.with(Context).load(PDFFile.getAbsolutePath()).
                            apply(options1)
                            .thumbnail(Glide.with(Context).load(PDFFile.getAbsolutePath()))
                            .into(myViewHolder.Slide_Image_View);
                }
                break;
            // Any other file type leaves the views as this holder last had them; the listeners
            // below are still attached.
            default:
                break;
        }


        /*:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*
         *:::::::::::::::::::: Video Play Pause Button Click Action :::::::::::::*
         *:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/
        myViewHolder.Slide_Video_Play_ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A video slide toggles inline video; any other type opens the PDF viewer.
                if (SlidePreviewModel.getFile_Type().equals("V")) {

                    // Pausing stores the position in the shared CurrentPos and shows the
                    // controller frame and play icon so the video can be resumed.
                    if (myViewHolder.Slide_Video_View.isPlaying() == true) {
                        play_pause = 0;
                        myViewHolder.Slide_Video_Controller_Frame.setVisibility(VISIBLE);
                        myViewHolder.Slide_Video_Play_ImageView.setVisibility(VISIBLE);
                        myViewHolder.Slide_Video_Play_ImageView.setImageResource(R.drawable.img_play_btn);
                        CurrentPos = myViewHolder.Slide_Video_View.getCurrentPosition();
                        myViewHolder.Slide_Video_View.pause();
                    } else {
                        // Already_Playing 0 means no video has started since the last completion
                        // or swipe, so the URI is set and playback begins at the start; otherwise
                        // the video resumes from CurrentPos.
                        if (Already_Playing == 0) {
                            myViewHolder.Slide_Video_View.setVideoURI(Uri.parse(SlidePreviewModel.getLocal_Path() + SlidePreviewModel.getFile_Name()));
                            myViewHolder.Slide_Video_View.setVisibility(VISIBLE);
                            myViewHolder.Slide_Video_Controller_Frame.setVisibility(VISIBLE);
                            myViewHolder.Slide_Thumbnail_ImageView.setVisibility(GONE);
                            myViewHolder.Slide_Video_View.start();

                            // A track row is written only when playback starts fresh, not on
                            // resume; the slide number is one-based, so index 2 records "3".
                            Constant.SlideIdentityCode = GetRandomCode();
                            DB.CreateSlideTrack(DB.GetGroupRowID(SlideDetailsArrayList.get(position).getGroup_ID()), SlideDetailsArrayList.get(position).getGroup_ID(),
                                    SlideDetailsArrayList.get(position).getFile_Name(), String.valueOf(position + 1), SlideDetailsArrayList.get(position).getLocal_Path(),
                                    SlideDetailsArrayList.get(position).getFile_Type(), ProductDetailingActivity.GetCurrentDateTime(1),
                                    Constant.SlideIdentityCode, ProductDetailingActivity.GetCurrentDateTime(2));

                            myViewHolder.Slide_Video_Play_ImageView.setImageResource(R.drawable.img_pause_btn);
                            // Hides the pause icon after 2000 ms; removeCallbacks inside run only
                            // drops any further pending copies of this runnable.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myViewHolder.Slide_Video_Play_ImageView.setVisibility(View.INVISIBLE);
                                    handler.removeCallbacks(this);
                                }
                            }, 2000);
                            // Marks the adapter as playing so the next press on a paused video
                            // takes the resume branch below.
                            play_pause = 1;
                            Already_Playing = 1;

                        } else {
                            // Resume seeks to the position saved at pause and starts again; no new
                            // track row is created.
                            myViewHolder.Slide_Video_Play_ImageView.setImageResource(R.drawable.img_pause_btn);
                            myViewHolder.Slide_Video_View.seekTo(CurrentPos);
                            myViewHolder.Slide_Video_View.start();
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myViewHolder.Slide_Video_Play_ImageView.setVisibility(View.INVISIBLE);
                                    handler.removeCallbacks(this);
                                }
                            }, 2000);
                        }
                    }
                } else {
                    // Non-video slides record a track with a fresh identity code, then open
                    // PDFImageViewerActivity with the file name and the zero-based position as a
                    // string.
                    Constant.SlideIdentityCode = GetRandomCode();
                    DB.CreateSlideTrack(DB.GetGroupRowID(SlideDetailsArrayList.get(position).getGroup_ID()), SlideDetailsArrayList.get(position).getGroup_ID(),
                            SlideDetailsArrayList.get(position).getFile_Name(), String.valueOf(position + 1),
                            SlideDetailsArrayList.get(position).getLocal_Path(), SlideDetailsArrayList.get(position).getFile_Type(),
                            ProductDetailingActivity.GetCurrentDateTime(1), Constant.SlideIdentityCode, ProductDetailingActivity.GetCurrentDateTime(2));

                    Intent PresentationIntent = new Intent(Context, PDFImageViewerActivity.class);
                    PresentationIntent.putExtra("FileName", SlidePreviewModel.getFile_Name());
                    PresentationIntent.putExtra("Position", String.valueOf(position));
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from the stored Context even
                    // when it is not an activity.
                    PresentationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Context.startActivity(PresentationIntent);
                }
            }
        });

        myViewHolder.upSlide.setOnTouchListener(new OnSwipeTouchListener(Detailing) {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the handle slides it up by 100 pixels over 200 ms. 500 ms later,
                // the activity opens the preview sheet and the handle is hidden. The event still
                // goes to the base listener for gesture detection.
                ObjectAnimator anim = ObjectAnimator.ofFloat(myViewHolder.upSlide, "translationY", -100f);
                anim.setDuration(200);
                anim.start();
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((ProductDetailingActivity) Detailing).SlidePreviewSheetVisible();
                        myViewHolder.upSlide.setVisibility(View.GONE);
                        handler.removeCallbacks(this);
                    }
                }, 500);

                return super.onTouch(v, event);
            }

            @Override
            public void onTouchListener(View v, MotionEvent event) {
                super.onTouchListener(v, event);
            }

            // Left empty; the onTouch override above already opens the sheet on any touch of the
            // handle.
            @Override
            public void onSwipeUp() {


            }


        });


        /*:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*
         *:::::::::::::::::::: Slide Navigation With Swipes :::::::::::::::::::::*
         *:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::*/

        myViewHolder.Parent_Layout.setOnTouchListener(new OnSwipeTouchListener(Detailing) {

            @Override
            public void onTouchListener(View v, MotionEvent event) {
                super.onTouchListener(v, event);
                // Lifting a second finger, or putting the first finger down, closes the preview
                // sheet and brings the handle back at the translation captured during bind,
                // undoing the handle animation.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2) {
                    ((ProductDetailingActivity) Detailing).SlidePreviewSheetHide();
                    myViewHolder.upSlide.setVisibility(View.VISIBLE);
                    myViewHolder.upSlide.setTranslationX(initialX);
                    myViewHolder.upSlide.setTranslationY(initialY);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
                    ((ProductDetailingActivity) Detailing).SlidePreviewSheetHide();
                    myViewHolder.upSlide.setVisibility(View.VISIBLE);
                    myViewHolder.upSlide.setTranslationX(initialX);
                    myViewHolder.upSlide.setTranslationY(initialY);
                }
            }

            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                // Rewrites the current-slide fields from this holder's captured index before
                // moving on.
                Constant.SlidePosition = position1;
                Constant.GroupID = SlideDetailsArrayList.get(position1).getGroup_ID();
                Constant.GroupName = SlideDetailsArrayList.get(position1).getGroup_Name();
                Constant.SlideFileName = SlideDetailsArrayList.get(position1).getFile_Name();

                // Stops a playing video and rewinds it; clearing Already_Playing makes the next
                // play press start fresh with a new track row.
                if (myViewHolder.Slide_Video_View.isPlaying() == true) {
                    play_pause = 0;
                    Already_Playing = 0;
                    myViewHolder.Slide_Video_Controller_Frame.setVisibility(GONE);
                    myViewHolder.Slide_Video_Play_ImageView.setVisibility(VISIBLE);
                    myViewHolder.Slide_Video_Play_ImageView.setImageResource(R.drawable.img_play_btn);
                    myViewHolder.Slide_Video_View.seekTo(0);
                    myViewHolder.Slide_Video_View.stopPlayback();
                }
                // Not the last slide: the next slide, index position1 + 1, becomes the selected
                // one.
                if (SlideDetailsArrayList.size() - 1 != position1) {
                    Constant.SelectedSlidePosition = position1 + 1;
                    Constant.SelectedGroupID = SlideDetailsArrayList.get(position1 + 1).getGroup_ID();
                    Constant.SelectedGroupName = SlideDetailsArrayList.get(position1 + 1).getGroup_Name();
                    Constant.SelectedSlideFileName = SlideDetailsArrayList.get(position1 + 1).getFile_Name();

                    // Receives the identity code still held from the last CreateSlideTrack, so it
                    // must come before GetRandomCode replaces that code; the group ID passed is
                    // the next slide's.
                    DB.UpdateSlideTimeTrack(SlideDetailsArrayList.get(position1 + 1).getGroup_ID(), Constant.SlideIdentityCode, ProductDetailingActivity.GetCurrentDateTime(1));
                    // Only an image slide gets its track at once; a video slide waits for the play
                    // press and a PDF slide for the enlarge press.
                    if (SlideDetailsArrayList.get(position1 + 1).getFile_Type().equals("I")) {
                        IsVideoMode = 1;
                        Constant.SlideIdentityCode = GetRandomCode();
                        // The group row ID comes from the current slide's group while the other
                        // values describe the next slide; its one-based number is position1 + 2,
                        // e.g. swiping left on index 3 records "5".
                        DB.CreateSlideTrack(DB.GetGroupRowID(SlideDetailsArrayList.get(position).getGroup_ID()),
                                SlideDetailsArrayList.get(position1 + 1).getGroup_ID(),
                                SlideDetailsArrayList.get(position1 + 1).getFile_Name(),
                                String.valueOf(position1 + 2),
                                SlideDetailsArrayList.get(position1 + 1).getLocal_Path(),
                                SlideDetailsArrayList.get(position1 + 1).getFile_Type(),
                                GetCurrentDateTime(1),
                                Constant.SlideIdentityCode,
                                GetCurrentDateTime(2));
                    } else if (SlideDetailsArrayList.get(position1 + 1).getFile_Type().equals("V")) {
                        IsVideoMode = 0;
                    }
                    ((ProductDetailingActivity) Detailing).SetSlidePosition(position1 + 1);
                } else {
                    // Last slide of the list: IsVideoMode becomes 1 for an image or PDF slide and
                    // 0 otherwise, then the activity is asked to advance to the next group.
                    if (SlideDetailsArrayList.get(position1).getFile_Type().equals("I")) {
                        IsVideoMode = 1;
                    } else if (SlideDetailsArrayList.get(position1).getFile_Type().equals(".pdf")) {
                        IsVideoMode = 1;
                    } else {
                        IsVideoMode = 0;
                    }
                    ((ProductDetailingActivity) Detailing).SwipedNextGroup();
                }

            }

            @Override
            public void onSwipeRight() {
                super.onSwipeRight();

                // Mirrors swipe left toward index position1 - 1; GroupRowID is looked up once from
                // the current slide's group and reused below.
                Constant.SlidePosition = position1;
                Constant.GroupID = SlideDetailsArrayList.get(position1).getGroup_ID();
                Constant.GroupName = SlideDetailsArrayList.get(position1).getGroup_Name();
                Constant.SlideFileName = SlideDetailsArrayList.get(position1).getFile_Name();

                // Same stop-and-rewind of a playing video as on swipe left.
                if (myViewHolder.Slide_Video_View.isPlaying() == true) {
                    play_pause = 0;
                    myViewHolder.Slide_Video_Controller_Frame.setVisibility(GONE);
                    myViewHolder.Slide_Video_Play_ImageView.setVisibility(VISIBLE);
                    myViewHolder.Slide_Video_Play_ImageView.setImageResource(R.drawable.img_play_btn);
                    myViewHolder.Slide_Video_View.seekTo(0);
                    myViewHolder.Slide_Video_View.stopPlayback();
                    Already_Playing = 0;
                }

                String GroupRowID = DB.GetGroupRowID(SlideDetailsArrayList.get(position1).getGroup_ID());

                // Not the first slide: the previous slide becomes the selected one.
                if (position1 > 0) {
                    Constant.SelectedSlidePosition = position1 - 1;
                    Constant.SelectedGroupID = SlideDetailsArrayList.get(position1 - 1).getGroup_ID();
                    Constant.SelectedGroupName = SlideDetailsArrayList.get(position1 - 1).getGroup_Name();
                    Constant.SelectedSlideFileName = SlideDetailsArrayList.get(position1 - 1).getFile_Name();

                    // The statically imported SlideIdentityCode is the same
                    // Constant.SlideIdentityCode, so this call also receives the code from the
                    // last CreateSlideTrack before a new one is generated below.
                    DB.UpdateSlideTimeTrack(SlideDetailsArrayList.get(position1 - 1).getGroup_ID(), SlideIdentityCode, GetCurrentDateTime(1));

                    if (SlideDetailsArrayList.get(position1 - 1).getFile_Type().equals("I")) {
                        IsVideoMode = 1;
                        SlideIdentityCode = GetRandomCode();
                        // The previous slide's one-based number is position1, e.g. swiping right
                        // on index 3 records "3" for index 2.
                        DB.CreateSlideTrack(GroupRowID,
                                SlideDetailsArrayList.get(position1 - 1).getGroup_ID(),
                                SlideDetailsArrayList.get(position1 - 1).getFile_Name(),
                                String.valueOf(position1),
                                SlideDetailsArrayList.get(position1 - 1).getLocal_Path(),
                                SlideDetailsArrayList.get(position1 - 1).getFile_Type(),
                                GetCurrentDateTime(1),
                                Constant.SlideIdentityCode,
                                GetCurrentDateTime(2));
                    } else if (SlideDetailsArrayList.get(position1 - 1).getFile_Type().equals("V")) {
                        IsVideoMode = 0;
                    }
                    ((ProductDetailingActivity) Detailing).SetSlidePosition(position1 - 1);
                } else {
                    // First slide: the time track is updated with the current slide's group before
                    // the activity moves to the previous group.
                    DB.UpdateSlideTimeTrack(SlideDetailsArrayList.get(position1).getGroup_ID(), SlideIdentityCode, GetCurrentDateTime(1));
                    if (position1 == 0) {
                        if (SlideDetailsArrayList.get(position1).getFile_Type().equals("I")) {
                            IsVideoMode = 1;
                        } else {
                            IsVideoMode = 0;
                        }
                        ((ProductDetailingActivity) Detailing).SwipedPrevGroup();
                    } else {
                        DB.UpdateSlideTimeTrack(SlideDetailsArrayList.get(position1).getGroup_ID(), SlideIdentityCode, GetCurrentDateTime(1));
                        if (SlideDetailsArrayList.get(position1).getFile_Type().equals("I")) {
                            IsVideoMode = 1;
                            SlideIdentityCode = GetRandomCode();
                            DB.CreateSlideTrack(GroupRowID,
                                    SlideDetailsArrayList.get(position1).getGroup_ID(),
                                    SlideDetailsArrayList.get(position1).getFile_Name(),
                                    String.valueOf(position1 + 1),
                                    SlideDetailsArrayList.get(position1).getLocal_Path(),
                                    SlideDetailsArrayList.get(position1).getFile_Type(),
                                    GetCurrentDateTime(1),
                                    Constant.SlideIdentityCode,
                                    GetCurrentDateTime(2));
                        } else if (SlideDetailsArrayList.get(position1).getFile_Type().equals("V")) {
                            IsVideoMode = 0;
                        }
                        ((ProductDetailingActivity) Detailing).SetSlidePosition(position1);
                    }
                }

            }

            // Vertical swipes on the slide add nothing to the base class behaviour.
            @Override
            public void onSwipeDown() {
                super.onSwipeDown();

            }

            @Override
            public void onSwipeUp() {
                super.onSwipeDown();

            }

            // While a video plays, a double tap shows the pause icon for 10000 ms and then hides
            // it; pausing itself still takes a press on the icon.
            @Override
            public void onDoubleClick() {
                super.onDoubleClick();
                if (myViewHolder.Slide_Video_View.isPlaying() == true) {
                    myViewHolder.Slide_Video_Play_ImageView.setImageResource(R.drawable.img_pause_btn);
                    myViewHolder.Slide_Video_Play_ImageView.setVisibility(VISIBLE);
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            myViewHolder.Slide_Video_Play_ImageView.setVisibility(View.INVISIBLE);
                            handler.removeCallbacks(this);
                        }
                    }, 10000);
                }
            }

        });

        myViewHolder.Slide_Video_View.setOnCompletionListener(mp -> {
            // Updates the time track for the current identity code with the bound slide's group.
            // It then resets the play flags so the next press starts fresh, and returns the views
            // to the thumbnail state.
            DB.UpdateSlideTimeTrack(SlideDetailsArrayList.get(position1).getGroup_ID(), Constant.SlideIdentityCode, GetCurrentDateTime(1));
            myViewHolder.Slide_Video_Play_ImageView.setImageResource(R.drawable.img_play_btn);
            myViewHolder.Slide_Video_Play_ImageView.setVisibility(VISIBLE);
            play_pause = 0;
            Already_Playing = 0;
            IsVideoMode = 0;
            myViewHolder.Slide_Image_View.setVisibility(GONE);
            myViewHolder.Slide_Video_View.setVisibility(GONE);
            myViewHolder.Slide_Thumbnail_ImageView.setVisibility(VISIBLE);
            myViewHolder.Slide_Video_Play_ImageView.setVisibility(VISIBLE);
            myViewHolder.Slide_Video_Controller_Frame.setVisibility(GONE);


            // Rebuilds the controller exactly as the video bind branch does, making it the one the
            // prepared listener reads next.
            mMediaPlayer = new MediaController(Detailing, false);
            myViewHolder.Slide_Video_View.setMediaController(mMediaPlayer);
            mMediaPlayer.setAnchorView(myViewHolder.Slide_Video_View);
            myViewHolder.Slide_Video_View.requestFocus();

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP;
            mMediaPlayer.setLayoutParams(params);

            ((ViewGroup) (mMediaPlayer.getParent())).removeView(mMediaPlayer);
            myViewHolder.Slide_Video_Controller_Frame.addView(mMediaPlayer);

            RequestOptions options = new RequestOptions();

            // Reloads the thumbnail so the finished video shows its preview frame again.
            Glide.with(Context).load(SlidePreviewModel.getLocal_Path() + SlidePreviewModel.getFile_Name())
                    .apply(options)
                    .thumbnail(Glide.with(Context).load(SlidePreviewModel.getLocal_Path() + SlidePreviewModel.getFile_Name()))
                    .into(myViewHolder.Slide_Thumbnail_ImageView);
            myViewHolder.Slide_Video_Play_ImageView.setImageResource(R.drawable.img_play_btn);

        });

        // Hides the third child of the media controller's inner button row once the video is ready
        myViewHolder.Slide_Video_View.setOnPreparedListener(mp ->
                ((LinearLayout) ((LinearLayout) (mMediaPlayer.getChildAt(0))).getChildAt(0)).getChildAt(2).setVisibility(View.GONE)
        );

    }

    /**
     * Reads the list size live, so the current contents decide how many slides exist.
     */
    @Override
    public int getItemCount() {
        return SlideDetailsArrayList.size();
    }

    /**
     * Holds the item views found once per inflate; upSlide is the handle whose touches open the
     * preview sheet.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout Parent_Layout;
        RelativeLayout SubParent_Layout,upSlide;
        public ImageView Slide_Image_View,Slide_Thumbnail_ImageView,Slide_Video_Play_ImageView ;
        public VideoView Slide_Video_View ;
        public FrameLayout Slide_Video_Controller_Frame;

        public MyViewHolder(View view) {
            super(view);
            // Slide Preview Views
            Parent_Layout = (LinearLayout) view.findViewById(R.id.PD_LL_ParentLayout);
            SubParent_Layout = (RelativeLayout) view.findViewById(R.id.PD_RL_SubParentLayout);
            Slide_Image_View = (ImageView) view.findViewById(R.id.PD_ImageView);
            Slide_Video_View = (VideoView) view.findViewById(R.id.PD_VideoView);
            Slide_Thumbnail_ImageView = (ImageView) view.findViewById(R.id.PD_ThumbnailView);
            Slide_Video_Controller_Frame = (FrameLayout) view.findViewById(R.id.PD_Video_Controller);
            Slide_Video_Play_ImageView = (ImageView) view.findViewById(R.id.PD_Video_Play);
            // No cast is written here; findViewById infers RelativeLayout from the field's type.
            upSlide=view.findViewById(R.id.rlt_up_slide);
        }
    }
}
