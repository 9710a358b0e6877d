/*
 * Shows the theme names from R.array.themes in a plain ListView and finishes once a choice is
 * made. A theme row stores its number in the MyPref preferences and clears the shared photo. The
 * last row instead asks the system for an image, and a photo that decodes is kept in the static
 * selectedBitmap. The keyboard then reads the preference and that static field when it builds its
 * input view.
 */
package com.privomex.urdu.keyboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user pick the keyboard theme (stored as "theme" in MyPref) or a photo that the
 * keyboard shows behind its keys.
 */
public class ThemeSelectionSky extends Activity implements AdapterView.OnItemClickListener {

    /** The photo behind the keys; null shows the theme's own colours. */
    public static Bitmap selectedBitmap;

    /**
     * Request code that onActivityResult checks, so it handles only the image result this activity
     * asked for.
     */
    static final int PICK_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.themes)));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    /** Entries 0 to 14 are themes 1 to 15; the last one opens the gallery. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The gallery row is found from the count rather than a fixed index, so it stays the last
        // row however many themes the array holds.
        if (position == parent.getCount() - 1) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(pick, PICK_PHOTO);
            return;
        }
        // Stored as position + 1, so the first row is theme 1; clearing the photo lets the chosen
        // theme's colours show instead.
        getSharedPreferences("MyPref", MODE_PRIVATE).edit().putInt("theme", position + 1).apply();
        selectedBitmap = null;
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap photo = BitmapFactory.decodeStream(in);
            // A stream that doesn't decode as an image gives null; the activity then stays open
            // and any earlier photo is kept.
            if (photo != null) {
                selectedBitmap = photo;
                finish();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
