/*
 * Shows the evidence items of one bico record in a RecyclerView and keeps them in step with the
 * camera screen. onCreate reads the BicoItem from the launching Intent and sets the action bar
 * text from that record's ReciboAux. It then loads the items from DatabaseHelper and either binds
 * an EvidenciaAdapter or shows the empty view. Row actions go through an ItemActionListener, which
 * starts the camera with request code 1; onActivityResult writes the returned path and image id
 * into the same items list and redraws that row.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.EvidenciaAdapter;
import app.location.api.StringDecryptor;
import androidx.core.content.ContextCompat;
import app.util.ImageFileHelper;
import strings.StringTable;

import com.example.itsystems.projectsicoamovil.Models.BicoItem;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import errors.NavigationException;

public class EvidenciaListActivity extends AppCompatActivity {

    protected RecyclerView recyclerView;
    /**
     * Reached by package access from ItemActionListener and ConfirmDeleteListener, which index it
     * by adapter position; onCreate replaces this list with the database result.
     */
    List<EvidenciaItem> items = new ArrayList<>();
    /**
     * Stays null when the database returns no list, because no adapter is built in that case.
     */
    EvidenciaAdapter adapter;
    private final int viewType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evidencia_list);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.Primary)));

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayout emptyView = findViewById(R.id.evidencia_empty_view);

        int bicoKeySeed = StringTable.seed();
        // The launching Intent must carry a BicoItem extra, since its bico id is read right after
        // without a null check.
        BicoItem bicoItem = (BicoItem) getIntent().getSerializableExtra(StringTable.decode(196, bicoKeySeed * 4 % bicoKeySeed != 0 ? StringTable.decode(73, "") : ""));
        DatabaseHelper databaseHelper = new DatabaseHelper(this.getApplicationContext());
        ActionBar actionBar1 = getSupportActionBar();
        actionBar1.setDisplayHomeAsUpEnabled(true);

        ReciboAux reciboAux = databaseHelper.getReciboAux(bicoItem.getBicoId());

        // An empty tipo_bico sets a title plus a subtitle, while any other value sets only a
        // subtitle. The title appends the boolean from isNombreTicket(), so it ends in the text
        // true or false.
        if(reciboAux.getTipo_bico().equals("")){
            ActionBar actionBar2 = getSupportActionBar();
            int titleSeed = StringTable.seed();
            actionBar2.setTitle(new StringBuilder()
                    .append(StringTable.decode(4, titleSeed * 5 % titleSeed != 0 ? StringTable.decode(1, "") : ""))
                    .append(databaseHelper.getParametros().isNombreTicket())
                    .toString());
            actionBar2 = getSupportActionBar();
            int subtitleSeed = StringTable.seed();
            actionBar2.setSubtitle(StringTable.decode(9, subtitleSeed * 5 % subtitleSeed == 0 ? "" : StringDecryptor.decode("", 50)));
        }else {
            ActionBar actionBar2 = getSupportActionBar();
            int subtitleSeed = StringTable.seed();
            actionBar2.setSubtitle(StringTable.decode(177, subtitleSeed * 4 % subtitleSeed != 0 ? StringTable.decode(92, "") : ""));
        }

        // If a layout manager is already attached, its last visible position is remembered and
        // restored after the new LinearLayoutManager replaces it; with none attached, the list
        // starts at position 0.
        int lastVisibleItem = 0;
        if (recyclerView.getLayoutManager()!=null){
            LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.scrollToPosition(lastVisibleItem);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        items = databaseHelper.getEvidencias(this, bicoItem.getBicoId());

        // Only a null result switches to the empty view; an empty list still builds an adapter and
        // shows the RecyclerView.
        if (items == null) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter = new EvidenciaAdapter(bicoItem, items, new ItemActionListener(this, bicoItem, databaseHelper), this);
            recyclerView.setAdapter(adapter);

            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one ItemActionListener.openImageCapture uses when it starts
        // CameraViewActivity.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data.getExtras() != null) {
                    int positionSeed = StringTable.seed();
                    // The position defaults to -1 and the image id to 0 when their extras are
                    // absent; an id of 0 or less makes the whole result be ignored.
                    int photoChangePosition = data.getIntExtra(StringTable.decode(-51, positionSeed * 3 % positionSeed != 0 ? StringDecryptor.decode("", 93) : ""), -1);
                    int pathSeed = StringTable.seed();
                    String path = data.getStringExtra(StringTable.decode(6, pathSeed * 4 % pathSeed != 0 ? StringTable.decode(45, "") : ""));
                    int imgIdSeed = StringTable.seed();
                    int imgId = data.getIntExtra(StringTable.decode(45, imgIdSeed * 3 % imgIdSeed == 0 ? "" : StringDecryptor.decode("", 121)), 0);
                    if (imgId > 0) {
                        EvidenciaItem evidenciaItem = items.get(photoChangePosition);
                        String oldImageName = evidenciaItem.getImagenName();

                        int nameSeed = StringTable.seed();
                        // No file is deleted when the old name is null, blank, or contains the
                        // StringTable text; only a real previous image is removed from disk.
                        if (oldImageName == null || oldImageName.trim().isEmpty() || oldImageName.contains(StringTable.decode(158, nameSeed * 4 % nameSeed == 0 ? "" : StringDecryptor.decode("", 89)))) {
                            updateImage(photoChangePosition, imgId, path);
                        } else {
                            // The previous image file is removed before the new one is set
                            ImageFileHelper.deleteFile(items.get(photoChangePosition).getImagenPath(this));
                            updateImage(photoChangePosition, imgId, path);
                        }
                    }
                }
            }
        }
    }

    /**
     * The returned path is stored as the item's image name, and the new id replaces the old one
     * before that single row is rebound.
     */
    private void updateImage(int photoChangePosition, int imgId, String path) {
        items.get(photoChangePosition).setImagenName(path);
        items.get(photoChangePosition).setIdImagen(imgId);
        adapter.notifyItemChanged(photoChangePosition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The up arrow just finishes this activity; a NavigationException makes the method
            // report the item as unhandled.
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            } else
                return super.onOptionsItemSelected(item);
        } catch (NavigationException ignored) {
            return false;
        }
    }

}
