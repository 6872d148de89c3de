/*
 * Shows one image full screen. It inflates the layout, enables the action bar's Up arrow, and
 * reads an image path from the launching Intent's extras under a key produced by
 * StringTable.lookup. Glide loads that path into the ImageView, with the logoapeam drawable as a
 * placeholder. Each touch on the image brings it to the front and is passed to
 * ZoomTouchListener.handleTouch. Pressing Up finishes the activity.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import errors.MenuActionException;

import app.gesture.ZoomTouchListener;

import com.bumptech.glide.request.BaseRequestOptions;

import strings.StringTable;

public class FullImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String k = "0";
        int parseInt = Integer.parseInt("0");
        int seed = 1;
        String guard = "39";
        BaseRequestOptions withPlaceholder = null;
        String step;
        int layoutId;
        AppCompatActivity owner;
        int jump;
        // parseInt is 0, so owner is this, layoutId is the full-image layout and jump is 15.
        if (parseInt != 0) {
            jump = 11;
            step = "0";
            layoutId = 1;
            owner = null;
        } else {
            owner = this;
            layoutId = R.layout.activity_full_image;
            jump = 15;
            step = "39";
        }
        int loadJump = 0;
        ActionBar actionBar;
        // jump is 15, so the content view is set before the action bar is fetched and before
        // findViewById runs. findViewById needs the inflated layout to find imgEvidenciaFull.
        if (jump != 0) {
            owner.setContentView(layoutId);
            actionBar = getSupportActionBar();
            step = "0";
            jump = 0;
        } else {
            jump += 13;
            actionBar = null;
        }
        Activity activity;
        // step was reset to "0", so Up is enabled and jump becomes 13, which lets the extras
        // branch below run.
        if (Integer.parseInt(step) != 0) {
            jump += 9;
            activity = null;
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
            jump += 13;
            activity = this;
            step = "39";
        }
        Bundle extras;
        int offset;
        if (jump != 0) {
            extras = activity.getIntent().getExtras();
            offset = 40;
            step = "0";
        } else {
            extras = null;
            offset = 0;
        }
        int keyShift;
        // step is "0", so seed comes from StringTable.seed() and keyShift = 40 + 49 = 89.
        if (Integer.parseInt(step) != 0) {
            keyShift = 1;
        } else {
            seed = StringTable.seed();
            keyShift = offset + 49;
        }
        // Key of the extra holding the image to show
        String extraKey = StringTable.lookup(keyShift, seed * 3 % seed == 0 ? "07:;8" : StringTable.lookup(94, ""));
        String viewStep;
        String path;
        AppCompatActivity viewOwner;
        int viewJump;
        if (Integer.parseInt("0") != 0) {
            viewJump = 4;
            viewStep = "0";
            path = null;
            viewOwner = null;
        } else {
            // The path string goes to Glide unchanged; nothing here checks its format.
            path = extras.getString(extraKey);
            viewOwner = this;
            viewStep = "39";
            viewJump = 14;
        }
        View view;
        // viewJump is 14, so the view is looked up and viewStep returns to "0". The next block
        // then casts it to ImageView and sets imageJump to 0 + 14.
        if (viewJump != 0) {
            view = viewOwner.findViewById(R.id.imgEvidenciaFull);
            viewStep = "0";
            viewJump = 0;
        } else {
            viewJump += 8;
            view = null;
        }
        int imageJump;
        ImageView img;
        FullImageActivity glideOwner;
        if (Integer.parseInt(viewStep) != 0) {
            imageJump = viewJump + 15;
            img = null;
            guard = viewStep;
            glideOwner = null;
        } else {
            img = (ImageView) view;
            imageJump = viewJump + 14;
            glideOwner = this;
        }
        BaseRequestOptions load;
        // imageJump is 14, so the request is tied to this activity's lifecycle through Glide.with.
        // k stays "0", so the placeholder is applied and loadJump becomes 15, which lets into(img)
        // run.
        if (imageJump != 0) {
            load = Glide.with(glideOwner).load(path);
        } else {
            loadJump = imageJump + 14;
            k = guard;
            load = null;
        }
        if (Integer.parseInt(k) != 0) {
            loadJump += 13;
        } else {
            withPlaceholder = load.placeholder(R.drawable.logoapeam);
            loadJump += 15;
        }
        if (loadJump != 0) {
            ((RequestBuilder) withPlaceholder).into(img);
        }
        // Returning true consumes every event, so the whole gesture from down to up keeps arriving
        // at this view for ZoomTouchListener.
        img.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImageView view = (ImageView) v;
                if (Integer.parseInt("0") != 0) {
                    view = null;
                } else {
                    // The image is raised before the touch is handled, so it draws above its
                    // sibling views while zooming.
                    view.bringToFront();
                }
                ZoomTouchListener.handleTouch(view, event);
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items other than Up fall through to the superclass. A MenuActionException thrown in this
        // block is swallowed and reported as not handled.
        try {
            // Respond to the action bar's Up/Home button
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }
            return super.onOptionsItemSelected(item);
        } catch (MenuActionException ignored) {
            return false;
        }
    }
}
