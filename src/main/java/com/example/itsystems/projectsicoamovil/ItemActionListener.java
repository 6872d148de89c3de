/*
 * Handles the three row actions an EvidenciaAdapter raises for the evidence list: confirming an
 * image delete, opening the camera, and showing the image full screen. It holds the activity, the
 * bico record and the database helper, and the dialog listeners it creates reach these through its
 * fields. Camera results return to the activity's onActivityResult under request code 1.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import adapters.EvidenciaAdapter;
import app.location.api.StringDecryptor;
import strings.StringTable;

import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.BicoItem;

import errors.NavigationException;

class ItemActionListener implements EvidenciaAdapter.Listener {

    /**
     * Package-visible so that ConfirmDeleteListener can reach the activity's items and adapter.
     */
    final EvidenciaListActivity activity;
    final DatabaseHelper databaseHelper;
    final BicoItem bicoItem;

    ItemActionListener(EvidenciaListActivity activity, BicoItem bicoItem, DatabaseHelper databaseHelper) {
        this.activity = activity;
        this.bicoItem=bicoItem;
        this.databaseHelper=databaseHelper;
    }

    @Override
    public void showDeleteDialog(final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        int messageSeed = StringDecryptor.seed();
        builder.setMessage(StringDecryptor.decode(messageSeed * 3 % messageSeed != 0 ? StringDecryptor.decode("", 89) : "", 945));
        builder.setCancelable(true);
        int positiveSeed = StringDecryptor.seed();
        builder.setPositiveButton(
                StringDecryptor.decode(positiveSeed * 3 % positiveSeed != 0 ? StringDecryptor.decode("", 119) : "", 58), new ConfirmDeleteListener(this,position));
        int negativeSeed = StringDecryptor.seed();
        builder.setNegativeButton(
                StringDecryptor.decode(negativeSeed * 3 % negativeSeed == 0 ? "" : StringTable.decode(93, ""), 1711), new CancelDialogListener(this));
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    public void openImageCapture(int position) {
        // Passes the current image name and id, the row position, the item id and the bico id; the
        // activity reads a position back from the result to find the row to update.
        EvidenciaItem evidenciaItem = activity.items.get(position);
        Intent intent = new Intent(activity, CameraViewActivity.class);
        int nameSeed = StringTable.seed();
        intent.putExtra(StringTable.decode(3, nameSeed * 4 % nameSeed == 0 ? "" : StringTable.decode(118, "")), evidenciaItem.getImagenName());
        int idImagenSeed = StringTable.seed();
        intent.putExtra(StringTable.decode(18, idImagenSeed * 5 % idImagenSeed == 0 ? "" : StringTable.decode(4, "")), evidenciaItem.getIdImagen());
        int positionSeed = StringTable.seed();
        intent.putExtra(StringTable.decode(-14, positionSeed * 4 % positionSeed == 0 ? "" : StringTable.decode(85, "")), position);

        int idSeed = StringTable.seed();
        intent.putExtra(StringTable.decode(-47, idSeed * 5 % idSeed != 0 ? StringDecryptor.decode("", 102) : ""), evidenciaItem.getId());
        int bicoSeed = StringTable.seed();
        intent.putExtra(StringTable.decode(3, bicoSeed * 5 % bicoSeed != 0 ? StringDecryptor.decode("", 119) : ""), bicoItem.getBicoId());
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void openFullImage(View img, int position) {
        // The tapped image view is the shared element of a scene transition into
        // FullImageActivity, which receives the image file path; a NavigationException is
        // swallowed, so nothing opens.
        try {
            Intent intent = new Intent(activity, FullImageActivity.class);
            int transitionSeed = StringTable.seed();
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, img, StringTable.decode(22, transitionSeed * 2 % transitionSeed == 0 ? "" : StringDecryptor.decode("", 35)));
            int pathSeed = StringTable.seed();
            intent.putExtra(StringTable.decode(36, pathSeed * 5 % pathSeed != 0 ? StringDecryptor.decode("", 53) : ""), activity.items.get(position).getImagenPath(activity));
            activity.startActivity(intent, options.toBundle());
        } catch (NavigationException ignored) { }
    }
}
